/*
 * Base for the app's screens: onCreate opens an encrypted SharedPreferences store and sets up the
 * status bar, and subclasses then read and write flags and strings through the pref helpers. All
 * four helpers use the encryptedPrefs field, so they may only be called after
 * BaseActivity.onCreate has run. Before that the field is null and each helper throws an
 * uninitialized-property exception naming encryptedSharedPreferences.
 */
package app.listener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarXKt;

import java.io.IOException;
import java.security.GeneralSecurityException;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate succeeds; it is set there and read by every pref helper below.
     */
    public EncryptedSharedPreferences encryptedPrefs;

    public final void rateApp() {
        try {
            // The market: scheme is tried first; startActivity throws if no app handles it, which
            // sends control to the catch.
            Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
            Intrinsics.checkNotNullExpressionValue(marketUri, "parse(\"market://details?id=$packageName\")");
            startActivity(new Intent("android.intent.action.VIEW", marketUri));
        } catch (Exception unused) {
            // No store app could handle the market link, open the web page instead
            Uri webUri = Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString());
            Intrinsics.checkNotNullExpressionValue(webUri, "parse(\"https://play.goog\u2026details?id=$packageName\")");
            startActivity(new Intent("android.intent.action.VIEW", webUri));
        }
    }

    /**
     * GONE hides the view and frees its layout space; beVisible undoes it.
     */
    public final void beGone(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.GONE);
    }

    public final void beVisible(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Key and store are built on the application context, so every activity opening
        // "secret_shared_prefs" here shares one store.
        try {
        MasterKey.Builder keyBuilder = new MasterKey.Builder(getApplicationContext());
        keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
        MasterKey masterKey = keyBuilder.build();
        this.encryptedPrefs = (EncryptedSharedPreferences) EncryptedSharedPreferences.create(getApplicationContext(), "secret_shared_prefs", masterKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException | IOException e) {
            // A key or file setup failure is rethrown unchecked, so the activity fails to create
            // instead of running with a null store.
            throw new IllegalStateException(e);
        }
        // Runs after the store is ready; StatusBarConfigLambda makes the bar transparent with
        // light mode off.
        UltimateBarXKt.statusBarOnly(this, StatusBarConfigLambda.INSTANCE);
    }

    public final boolean getPrefBoolean(String key, boolean defaultValue) {
        EncryptedSharedPreferences prefs = this.encryptedPrefs;
        if (prefs != null) {
            return prefs.getBoolean(key, defaultValue);
        }
        Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
        throw null;
    }

    public final String getPrefString(String key, String defaultValue) {
        EncryptedSharedPreferences prefs = this.encryptedPrefs;
        if (prefs != null) {
            String value = prefs.getString(key, defaultValue);
            // Throws if the stored value is null and so is the default, so callers always get a
            // non-null String.
            Intrinsics.checkNotNull(value);
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
        throw null;
    }

    public final void putPrefBoolean(String key, boolean value) {
        EncryptedSharedPreferences prefs = this.encryptedPrefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            // apply queues the write and returns without waiting for it to reach disk.
            editor.apply();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
        throw null;
    }

    public final void putPrefString(String key, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        EncryptedSharedPreferences prefs = this.encryptedPrefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("encryptedSharedPreferences");
        throw null;
    }
}
