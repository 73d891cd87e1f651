/*
 * Callback for PermissionsManager: onGranted, or onDenied with the first refused permission.
 */
package com.project.bhpolice.utils.permissions;

public abstract class PermissionsResultAction {

    public PermissionsResultAction() {
    }

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
