// Stand-in for the support library's ActivityCompat (not served by the registries here):
// hands on to the framework's own runtime-permission call.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Calls the framework method directly with no API-level check, unlike the library.
        activity.requestPermissions(permissions, requestCode);
    }
}
