package com.lorrolio.until.permission;

/**
 * Answer of HGPermissionUtil.request: either all permissions granted, or those granted followed by
 * one refusal call.
 */
public interface HGPermissionResultCallBack {
    public void onPermissionGranted();
    public void onPermissionGranted(String... permission);
    public void onPermissionDenied(String... permission);
    public void onRationalShow(String... permissions);
}
