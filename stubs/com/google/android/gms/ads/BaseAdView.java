// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner: it loads at once with plain content of its size. a() destroys it, c() pauses and d() resumes it. */
public class BaseAdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public boolean paused;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Unlike the SDK, which fetches over the network, this at once adds a local label sized to
     * adSize; adUnitId goes unused.
     */
    public void loadAd(AdRequest adRequest) {
        TextView content = new TextView(getContext());
        content.setText("Test banner ad");
        content.setGravity(Gravity.CENTER);
        content.setTextColor(Color.BLACK);
        content.setBackgroundColor(0xFFFFE082);
        float density = getResources().getDisplayMetrics().density;
        removeAllViews();
        addView(content, new LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density)));
    }

    public void a() {
        removeAllViews();
    }

    public void c() {
        paused = true;
    }

    public void d() {
        paused = false;
    }
}
