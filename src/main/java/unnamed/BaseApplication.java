package unnamed;

/**
 * The base of the app's Application.
 */
public class BaseApplication extends android.app.Application {
}
