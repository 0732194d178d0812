/*
 * Shows the about layout and gives the back, privacy and terms views their click listeners, each
 * built with this activity. All three ids must exist in the layout, because findViewById returning
 * null would make the setOnClickListener calls fail.
 */
package com.sellanor.francevpnproxy.activity;

import android.os.Bundle;

import com.sellanor.francevpnproxy.R;

import app.listener.AboutBackClickListener;
import app.listener.BaseActivity;
import app.listener.PrivacyPolicyClickListener;
import app.listener.TermsClickListener;

/** About page with links to the privacy policy and the terms. */
public final class AboutActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.ivBack).setOnClickListener(new AboutBackClickListener(this));
        findViewById(R.id.tvPrivacy).setOnClickListener(new PrivacyPolicyClickListener(this));
        findViewById(R.id.tvTerms).setOnClickListener(new TermsClickListener(this));
    }
}
