package com.lorrolio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * What the tests do in Android's place.
 */
public class TestSupport {

    /**
     * Answers HGPermissionUtil's pending request as the user would, all granted or all refused,
     * and hands the answer to its fragment as Android does.
     */
    public static void answerPermissionRequest(Activity activity, boolean grant) {
        String[] permissions = shadowOf(activity).peekNextStartedActivityForResult().intent
                .getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // sdkCreate's own request (HGCheckPermissions) follows that one: neither is an activity
        shadowOf(activity).clearNextStartedActivities();
        int[] results = new int[permissions.length];
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(permissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.getFragmentManager().findFragmentByTag("HGPermissionFragment")
                .onRequestPermissionsResult(1025, permissions, results);
    }

    /** Reads a stand-in's private static field: what the SDK received. */
    public static Object stubField(Class<?> stub, String name) throws Exception {
        Field field = stub.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /** Sets a stand-in's private static field: how the SDK is to answer. */
    public static void setStubField(Class<?> stub, String name, Object value) throws Exception {
        Field field = stub.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
