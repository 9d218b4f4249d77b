// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package b1;

import android.os.RemoteException;

/** Holds an interstitial ad's callback. */
public final class J_2 {
    public s_2 callback;

    public void s3(s_2 callback) throws RemoteException {
        this.callback = callback;
    }
}
