/*
 * Inflates its binding, sets the back listener, gives the rating bar a listener that holds this
 * activity, and starts a native ad load whose result AdmobNativeAdBinder handles.
 */
package com.sellanor.francevpnproxy.activity;

import android.os.Bundle;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdmobNativeAdBinder;
import app.listener.BaseActivity;
import app.listener.ConnectedBackClickListener;
import app.listener.ConnectedNativeAdAction;
import app.listener.ConnectedRatingListener;
import databinding.ConnectedBinding;

/** Shown once after the user's connect: a native ad and the emoji rating bar. */
public final class ConnectedPage extends BaseActivity {
    public ConnectedBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ConnectedBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(new ConnectedBackClickListener(this));
        // The field is assigned directly because the rating bar has no setter and calls this
        // listener without a null check.
        binding.ratingBar.ratingChangeListener = new ConnectedRatingListener(this);
        // The ad unit id comes from the stored preferences and is empty when none is stored.
        NativeAd.load(this, getPrefString("admobNative", ""),
                new AdmobNativeAdBinder(this, new ConnectedNativeAdAction(this)));
    }
}
