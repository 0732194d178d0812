package app.listener;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewUrlClient extends WebViewClient {

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        w8.g_2.f(view, "view");
        w8.g_2.f(request, "request");
        // Every link loads in this same WebView, once: true, not the default false, is passed
        // on.
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
