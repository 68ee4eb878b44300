/*
 * For each activity that can handle the given intent, adds a copy of the intent pinned to that
 * activity's package to the supplied list. When no activity matches, the list stays unchanged.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class IntentHelper {
    public static String packageName = "";

    public static void addResolverIntents(Context context, List<Intent> increasedUriPermissions, Intent intent) {
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            Intent resolversIntent = new Intent(intent);
            resolversIntent.setPackage(packageName);
            increasedUriPermissions.add(resolversIntent);
        }
    }
}
