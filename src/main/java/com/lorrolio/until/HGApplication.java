package com.lorrolio.until;

import android.app.Application;

/**
 * The app's Application, named in the manifest: initialises the SDKs when the app starts.
 */
public class HGApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LORROLIO.onInit(this);
    }
}
