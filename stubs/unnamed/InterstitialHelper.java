// Stand-in for the app's interstitial ad helper over Google Mobile Ads: ad services are not rebuilt
// here. It serves no ad: load reports the failure to the listener and isLoaded() stays false.
package unnamed;

import android.app.Activity;

public class InterstitialHelper {

    public interface InterstitialListener {
        void onAdLoaded();

        void onAdError();

        void onAdClosed();

        void onAdOpened();
    }

    public InterstitialListener listener;

    public void load(Activity activity) {
        listener.onAdError();
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show() {
    }
}
