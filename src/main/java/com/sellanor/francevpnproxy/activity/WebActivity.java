/*
 * Builds the screen from its binding, wires the back button to a listener that holds this
 * activity, and sets up the WebView before loading.
 */
package com.sellanor.francevpnproxy.activity;

import android.os.Bundle;

import app.listener.BaseActivity;
import app.listener.ProgressChromeClient;
import app.listener.WebBackClickListener;
import app.listener.WebViewUrlClient;
import databinding.WebBinding;

/** Shows the page of the "url" extra under the "title" extra. */
public final class WebActivity extends BaseActivity {
    public WebBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(new WebBackClickListener(this));
        // A missing extra gives null, which leaves the title empty.
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        binding.webView.setWebViewClient(new WebViewUrlClient());
        binding.webView.setWebChromeClient(new ProgressChromeClient(this));
        // Both clients are set before loadUrl so they receive the first page's events.
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
