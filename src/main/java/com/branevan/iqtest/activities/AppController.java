package com.branevan.iqtest.activities;

import android.app.Application;

import com.facebook.FacebookSdk;

public class AppController extends Application {
    // counts the app's actions; Common.mControllerADD shows an interstitial on every second one
    public static int adPos = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(this);
    }
}
