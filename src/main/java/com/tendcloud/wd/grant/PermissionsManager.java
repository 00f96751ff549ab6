/*
 * Process-wide singleton that requests only the permissions not yet granted and reports through
 * one stored Action: the first denied name, or null.
 */
package com.tendcloud.wd.grant;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.app.Activity;

public class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();
    private Action mAction;

    public interface Action {
        void onResult(String denied); // null: all granted
    }

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public void requestPermissionsIfNecessaryForResult(Activity act, String[] permissions, Action action) {
        // Stored first, so a later request replaces the callback that notifyPermissionsChange
        // uses.
        mAction = action;
        String[] missing = java.util.Arrays.stream(permissions)
                .filter(permission -> act.checkSelfPermission(permission) != PERMISSION_GRANTED)
                .toArray(String[]::new);
        if (missing.length == 0) {
            action.onResult(null);
        } else {
            act.requestPermissions(missing, 1);
        }
    }

    public void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        int i = 0;
        // E.g. results {0,-1,0} stop the loop at i=1 and report permissions[1]; an empty array
        // reports null, as if all were granted.
        while (i < grantResults.length && grantResults[i] == PERMISSION_GRANTED) {
            i++;
        }
        mAction.onResult(i < grantResults.length ? permissions[i] : null);
    }
}
