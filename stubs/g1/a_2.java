// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package g1;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.Z9;

/** An interstitial ad. It loads at once. */
public abstract class a_2 {
    public static void load(Context context, W0.a_2 callback) {
        callback.d(new Z9());
    }

    public abstract void setFullScreenContentCallback(U0.q_2 callback);

    /** Reports shown, then closed, to its callback. */
    public abstract void show(Activity activity);
}
