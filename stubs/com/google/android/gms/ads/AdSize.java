// Stand-in for the Google Mobile Ads banner size: ad services are not rebuilt here.
package com.google.android.gms.ads;

public class AdSize {

    /**
     * Carries no width or height, unlike the library's, which spans the screen width.
     */
    public static final AdSize SMART_BANNER = new AdSize();
}
