/*
 * One click listener shared by two screens. Type 0 asks the held MainActivity to rate the app. Any
 * other type highlights only the awful emoji on the held EmojiRatingBar and records AWFUL. The
 * view field is typed KeyEvent.Callback because both Activity and View implement it, so one field
 * can hold either target.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sellanor.francevpnproxy.activity.MainActivity;
import com.sellanor.francevpnproxy.view.ratingbar.EmojiRatingBar;

import app.rating.RatingStatus;
import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link View.OnClickListener} used for handling button clicks on a rating element or main screen.
 *
 * @param view The view that triggers the click event, which can either be a rating element or the main screen.
 * @param type The type of the click event, indicating whether the click is for a rating or a main screen element.
 */
public final class RateAppOrRateAwfulListener implements View.OnClickListener {
	public final int type;
	public final KeyEvent.Callback view;
	public RateAppOrRateAwfulListener(KeyEvent.Callback view, int type) {
		this.type = type;
		this.view = view;
	}
	/**
	 * Type 0 expects view to be a MainActivity and calls rateApp. Any other type expects an
	 * EmojiRatingBar, and a mismatch throws ClassCastException.
	 */
	@Override
	public final void onClick(View v) {
		switch (this.type) {
			case 0:
				{
					MainActivity mainActivity = (MainActivity) view;
					// A null view fails here with NullPointerException before rateApp is called.
					Intrinsics.checkNotNullParameter(mainActivity, "this$0");
					mainActivity.rateApp();
					// break ends type 0, so the rating code never runs against a MainActivity.
					break;
				}
			default:
				{
					EmojiRatingBar emojiRatingBar = (EmojiRatingBar) view;
					Intrinsics.checkNotNullParameter(emojiRatingBar, "this$0");
					// Only the awful emoji is highlighted, matching the AWFUL status set below; an
					// uninitialized view throws before any highlight.
					ImageView imageView = emojiRatingBar.ivAwful;
					if (imageView==null) Intrinsics.throwUninitializedPropertyAccessException("ivAwful");
					LinearLayout linearLayout = emojiRatingBar.btnAwful;
					if (linearLayout==null) Intrinsics.throwUninitializedPropertyAccessException("btnAwful");
					emojiRatingBar.highlight(imageView, linearLayout);
					// AWFUL is recorded only after the highlight has succeeded.
					emojiRatingBar.setCurrentRateStatus(RatingStatus.AWFUL);
			}
		}
	}
}
