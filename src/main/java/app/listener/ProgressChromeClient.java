package app.listener;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sellanor.francevpnproxy.activity.WebActivity;

import databinding.WebBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link WebChromeClient} subclass for tracking the loading progress of the {@link WebView} in a {@link WebActivity}.
 *
 * @param activity The {@link WebActivity} instance for access to the UI elements.
 */
public final class ProgressChromeClient extends WebChromeClient {
	public final WebActivity activity;
	public ProgressChromeClient(WebActivity activity) {
		this.activity = activity;
	}
	/**
	 * Shows the bar on every progress update and hides it only when progress is exactly 100, so
	 * the next page load makes it visible again.
	 */
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		WebBinding binding = activity.binding;
		if (binding==null) Intrinsics.throwUninitializedPropertyAccessException("view");
		binding.progressBar.setVisibility(View.VISIBLE);
		// The binding is read again before each use, and any read that finds it null throws.
		binding = activity.binding;
		if (binding==null) Intrinsics.throwUninitializedPropertyAccessException("view");
		binding.progressBar.setProgress(newProgress);
		if (newProgress==100) {
			binding = activity.binding;
			if (binding==null) Intrinsics.throwUninitializedPropertyAccessException("view");
			binding.progressBar.setVisibility(View.GONE);
		}
		super.onProgressChanged(view, newProgress);
	}
}
