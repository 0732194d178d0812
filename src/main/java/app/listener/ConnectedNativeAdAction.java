package app.listener;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sellanor.francevpnproxy.activity.ConnectedPage;

import kotlin.Unit;
import databinding.ConnectedBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A {@link Function1} for inserting {@link NativeAdView}s into the ad container on the {@link ConnectedPage}.
 *
 * @param page The {@link ConnectedPage} instance for adding the ad {@link NativeAdView} to the screen.
 */
public final class ConnectedNativeAdAction extends Lambda<Unit> implements Function1<NativeAdView, Unit> {
	public final ConnectedPage page;
	public ConnectedNativeAdAction(ConnectedPage page) {
		super(1);
		this.page = page;
	}
	/**
	 * A non-NativeAdView argument throws at the cast, and a null one throws at
	 * checkNotNullParameter.
	 */
	@Override
	public final Unit invoke(NativeAdView it) {
		Intrinsics.checkNotNullParameter(it, "it");
		ConnectedBinding binding = page.binding;
		if (binding==null) Intrinsics.throwUninitializedPropertyAccessException("view");
		// Clearing first leaves only the newest ad. It also detaches the view if it already sits
		// here, since addView throws for a child that has a parent.
		binding.adContainer.removeAllViews();
		binding = page.binding;
		if (binding==null) Intrinsics.throwUninitializedPropertyAccessException("view");
		binding.adContainer.addView(it);
		return Unit.INSTANCE;
	}
}
