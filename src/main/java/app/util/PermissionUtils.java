/*
 * Checks a set of runtime permissions and, if any one is missing, requests all of them together.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Returns true only when every listed permission is already granted; an empty array also
     * returns true. Otherwise it requests them and returns false, and the answer arrives later in
     * the activity's permission-result callback under askCode.
     */
    public static boolean requestMissingPermissions(Activity activity, String[] permission, int askCode) {
        boolean permissionGranted = false;
        boolean requestPermission = false;

        //check if permission is already granted
        for (String name : permission) {
            if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
                requestPermission = true;
                break;
            }
        }

        if (requestPermission)
            ActivityCompat.requestPermissions(activity, permission, askCode);
        else
            permissionGranted = true;

        return permissionGranted;
    }
}
