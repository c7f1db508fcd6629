/*
 * Installs MultiDex so that classes beyond the first dex file can load on older Android versions.
 */
package unnamed;

import android.content.Context;

import androidx.multidex.MultiDex;

/**
 * Set-up that must run while the base context is attached, before onCreate.
 */
public class AppInitializer {

    public static void attach(Context context) {
        MultiDex.install(context);
    }
}
