// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package k1;

import com.google.android.gms.internal.ads.Eb;

/** Hears that a native ad has loaded. */
public interface c_2 {
    void l(Eb ad);
}
