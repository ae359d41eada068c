package com.lorrolio.protocol;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user's acceptance of the agreement in the app's SharedPreferences, so that later
 * launches skip the agreement dialog.
 */
public class SharedInfoService {
    private static final String KEY_AGREE_PROTOCOL = "isAgreeProtocol";
    private final SharedPreferences preferences;

    private SharedInfoService(Context context) {
        preferences = context.getSharedPreferences("hg_shared_info", Context.MODE_PRIVATE);
    }

    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context);
    }

    public boolean getIsAgreeProtocol() {
        return preferences.getBoolean(KEY_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocl(boolean isAgree) {
        preferences.edit().putBoolean(KEY_AGREE_PROTOCOL, isAgree).apply();
    }
}
