/*
 * Runs permission requests and routes their results back to the caller's PermissionsResultAction.
 * Each request that needs the system dialog is queued as a Pending entry holding only the
 * permissions that were missing. notifyPermissionsChange, fed with the request's result, completes
 * and removes the entries that result covers.
 */
package com.project.bhpolice.utils.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 运行时权限：已全部授予时立即 onGranted，否则请求并等 notifyPermissionsChange。
 */
public class PermissionsManager {

    private static PermissionsManager sInstance;
    private final List<Pending> mPending = new ArrayList<>();

    private static class Pending {
        final List<String> permissions;
        final PermissionsResultAction action;

        Pending(List<String> permissions, PermissionsResultAction action) {
            this.permissions = permissions;
            this.action = action;
        }
    }

    /**
     * Created lazily on first use; synchronized so two threads cannot create separate instances.
     */
    public static synchronized PermissionsManager getInstance() {
        if (sInstance == null) {
            sInstance = new PermissionsManager();
        }
        return sInstance;
    }

    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        mPending.add(new Pending(missing, action));
        // Every request uses request code 1, so results are matched by permission names rather
        // than by code.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
    }

    public void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        List<String> names = Arrays.asList(permissions);
        Iterator<Pending> it = mPending.iterator();
        while (it.hasNext()) {
            Pending pending = it.next();
            // An entry completes only when the result names all of its permissions; otherwise it
            // stays queued for a later result.
            if (!names.containsAll(pending.permissions)) {
                continue;
            }
            it.remove();
            String denied = null;
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (pending.permissions.contains(permissions[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // The first permission in result order that belongs to this entry and was not
                    // granted is reported. For example, pending CAMERA with a result of CAMERA
                    // granted and another permission denied still calls onGranted.
                    denied = permissions[i];
                    break;
                }
            }
            if (denied == null) {
                pending.action.onGranted();
            } else {
                pending.action.onDenied(denied);
            }
        }
    }
}
