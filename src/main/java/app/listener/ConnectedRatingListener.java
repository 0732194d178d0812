package app.listener;

import com.sellanor.francevpnproxy.activity.ConnectedPage;
import com.sellanor.francevpnproxy.view.ratingbar.EmojiRatingBar;

import app.rating.RatingStatus;
import kotlin.jvm.internal.Intrinsics;
import app.util.Logger;

/**
 * A {@link EmojiRatingBar.RatingChangeListener} for the rating selection in a {@link ConnectedPage}.
 *
 * @param page The {@link ConnectedPage} instance for callbacks and feedback.
 */
public final class ConnectedRatingListener implements EmojiRatingBar.RatingChangeListener {
	public final ConnectedPage page;
	public ConnectedRatingListener(ConnectedPage page) {
		this.page = page;
	}
	@Override
	public final void onRatingSelected(RatingStatus rateStatus) {
		// A null status throws here, before the switch runs.
		Intrinsics.checkNotNullParameter(rateStatus, "rateStatus");
		// Ordinals 1 to 4 only show a thank-you message, ordinal 5 opens the rating flow
		switch (rateStatus.ordinal()) {
			// Ordinal 0 and any ordinal above 5 match no case and are ignored.
			case 1, 2, 3, 4 -> {
				Logger.message("Thanks you, for rating!");
			}
			case 5 -> {
				page.rateApp();
			}
		}
	}
}
