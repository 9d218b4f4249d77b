// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** The mediation listener on the other side: q() opened, c() closed. */
public interface Pa {
    void q() throws RemoteException;

    void c() throws RemoteException;
}
