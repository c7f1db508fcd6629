// Stand-in for the app's primary banner ad helper over Google Mobile Ads: ad services are not
// rebuilt here. It serves no ad: the container stays empty.
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public class PrimaryBannerHelper {

    public PrimaryBannerListener listener;

    public void load(Activity activity, ViewGroup container, String placement) {
    }
}
