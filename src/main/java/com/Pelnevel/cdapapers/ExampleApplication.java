/*
 * Runs the base application setup, replaces the VM StrictMode policy with one that enables no
 * checks, and starts Crashlytics crash reporting, ignoring any exception it throws.
 */
package com.Pelnevel.cdapapers;

import android.os.StrictMode;

import app.base.BaseApplication;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public final class ExampleApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        try {
            Fabric.with(this, new Crashlytics());
        } catch (Exception unused) {
        }
    }
}
