/*
 * Requests the phone-state and external-storage write runtime permissions that an activity lacks.
 * If the user denies them, it sends the user to the app's system settings page. checks stores the
 * activity in a static field that the other methods read, so it must run before them. Requests are
 * made only on API 23 (M) and above. Request code 1024 links the request in
 * checkAndRequestPermission to the check in onRequestPermissionsResult.
 */
package com.lorrolio.until;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class HGCheckPermissions {
    /**
     * Shared activity, set by checks and replaced on each call; both the request and the result
     * handling act on it.
     */
    private static Activity activity;

    public static void checks(Activity activity) {
        HGCheckPermissions.activity = activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        }
    }


    private static void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        // Each missing permission is collected so that one request covers both; if both are
        // already granted, the list stays empty and nothing is requested.
        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 请求所缺少的权限
        if (lackedPermission.size() != 0) {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 1024 is the request code that onRequestPermissionsResult compares against.
            activity.requestPermissions(requestPermissions, 1024);
        }


    }


    /**
     * Returns false at the first denied entry; an empty array yields true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denial, shows a long toast, opens this package's
        // application details settings and finishes the activity; e.g. code 1024 with results
        // {GRANTED, DENIED} takes this branch.
        if (requestCode != 1024 || !hasAllPermissionsGranted(grantResults)) {
            Toast.makeText(activity, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
