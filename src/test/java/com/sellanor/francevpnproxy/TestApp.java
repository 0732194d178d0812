package com.sellanor.francevpnproxy;

import keystore.FakeAndroidKeyStore;

/** Robolectric's application (it picks Test + the manifest's application): adds the keystore stand-in first. */
public class TestApp extends App {
    @Override
    public void onCreate() {
        FakeAndroidKeyStore.install();
        super.onCreate();
    }
}
