// Stand-in for the app's primary banner ad listener: ad services are not rebuilt here, and no
// banner ever loads, so it has nothing to hear.
package unnamed;

import android.app.Activity;

public class PrimaryBannerListener {

    public PrimaryBannerListener(Activity activity) {
    }
}
