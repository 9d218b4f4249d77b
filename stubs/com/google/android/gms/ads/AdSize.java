// Stand-in for the ads SDK, which is not served: plain behaviour, no network.
package com.google.android.gms.ads;

/** A banner size in dp; d marks an adaptive size. */
public final class AdSize {
    /** The standard banner. */
    public static final AdSize i = new AdSize(320, 50);
    /** The invalid size, given where no screen size is known. */
    public static final AdSize k = new AdSize(0, 0);
    public final int width;
    public final int height;
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
