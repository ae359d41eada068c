/*
 * Asks only for the permissions the activity lacks. If it lacks none, the callback hears
 * onPermissionGranted() at once. Otherwise a PermissionFragment is attached and makes the request,
 * and its result handler detaches it, splits the answers and reports them. The shared instance
 * keeps no state between requests; each request carries its callback in a new fragment.
 */
package com.lorrolio.until.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests runtime permissions for an activity that has no onRequestPermissionsResult of its own:
 * a headless fragment added to the activity receives Android's answer.
 */
public class HGPermissionUtil {
    /**
     * StartupGateTest finds the pending request's fragment by this tag.
     */
    private static final String FRAGMENT_TAG = "HGPermissionFragment";
    private static final int REQUEST_CODE = 1025;
    private static HGPermissionUtil instance;

    public static HGPermissionUtil getInstance() {
        if (instance == null) {
            instance = new HGPermissionUtil();
        }
        return instance;
    }

    public void request(Activity activity, String[] permissions, HGPermissionResultCallBack callBack) {
        List<String> lackedPermission = new ArrayList<String>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(permission);
            }
        }
        if (lackedPermission.isEmpty()) {
            callBack.onPermissionGranted();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.callBack = callBack;
        FragmentManager fragmentManager = activity.getFragmentManager();
        fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commit();
        // Runs the add at once so the fragment is attached before requestPermissions; an
        // unattached Fragment throws IllegalStateException there.
        fragmentManager.executePendingTransactions();
        fragment.requestPermissions(lackedPermission.toArray(new String[0]), REQUEST_CODE);
    }

    public static class PermissionFragment extends Fragment {
        private HGPermissionResultCallBack callBack;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The fragment removes itself before reporting, whatever the request code.
            getFragmentManager().beginTransaction().remove(this).commit();
            List<String> granted = new ArrayList<String>();
            List<String> refused = new ArrayList<String>();
            List<String> rational = new ArrayList<String>();
            // Example: answers {granted, denied, denied} with a rationale only for the second give
            // onPermissionGranted(p0) and then onRationalShow(p1). p2 is not reported, because
            // rationale wins over denial.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    refused.add(permissions[i]);
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        rational.add(permissions[i]);
                    }
                }
            }
            // Only a full grant ends in the no-argument call.
            if (refused.isEmpty()) {
                callBack.onPermissionGranted();
                return;
            }
            // Called even when nothing was granted, in which case it gets an empty array.
            callBack.onPermissionGranted(granted.toArray(new String[0]));
            if (!rational.isEmpty()) {
                callBack.onRationalShow(rational.toArray(new String[0]));
            } else {
                callBack.onPermissionDenied(refused.toArray(new String[0]));
            }
        }
    }
}
