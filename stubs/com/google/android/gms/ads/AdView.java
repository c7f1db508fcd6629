// Stand-in for the Google Mobile Ads banner view: ad services are not rebuilt here. An empty
// ViewGroup that serves no ad, so it takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignores the size; the library's view rejects setting it twice.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Serves no ad: the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
