/*
 * Inflates activity_web and finds the back button, title, progress bar and web view once.
 * WebActivity reads them to set the title, the clients and the page to load.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.sellanor.francevpnproxy.R;

/** Views of the web page screen (activity_web). */
public final class WebBinding {
    private final View root;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final ProgressBar progressBar;
    public final WebView webView;

    private WebBinding(View root) {
        this.root = root;
        ivBack = root.findViewById(R.id.ivBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        progressBar = root.findViewById(R.id.progressBar);
        webView = root.findViewById(R.id.webView);
    }

    /**
     * WebActivity passes a null parent and false, so the layout's root stays detached until
     * setContentView.
     */
    public static WebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new WebBinding(inflater.inflate(R.layout.activity_web, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
