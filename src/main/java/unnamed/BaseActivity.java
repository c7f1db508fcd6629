package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's activities: AppCompat, so that each can set its own Toolbar as the
 * action bar.
 */
public class BaseActivity extends AppCompatActivity {
}
