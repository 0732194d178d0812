/*
 * Click listener with two roles chosen by type. Type 0 builds a plain-text SEND intent from the
 * held MainActivity that shares the app name and a store link built from the package name. Any
 * other type lights the awful and bad emojis on the held EmojiRatingBar and records BAD.
 * R.string.app_name is read twice, once for the subject and once inside the message.
 */
package app.listener;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sellanor.francevpnproxy.R;
import com.sellanor.francevpnproxy.activity.MainActivity;
import com.sellanor.francevpnproxy.view.ratingbar.EmojiRatingBar;

import app.rating.RatingStatus;
import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link View.OnClickListener} for sharing app information via an intent or for handling and updating UI elements in the {@link MainActivity}.
 *
 * @param view The view that triggers the click event, which can either be a rating element or the main screen.
 * @param type The type of the click event, indicating whether the click is for a rating or a main screen element.
 */
public final class ShareOrRateBadListener implements View.OnClickListener {
	public final int type;
	public final KeyEvent.Callback view;
	public ShareOrRateBadListener(KeyEvent.Callback view, int type) {
		this.type = type;
		this.view = view;
	}
	/**
	 * Type 0 expects view to be a MainActivity and shares a store link. Any other type expects an
	 * EmojiRatingBar, and a mismatch throws ClassCastException.
	 */
	@Override
	public final void onClick(View v) {
		switch (this.type) {
			case 0:
				{
					MainActivity activity = (MainActivity) view;
					// A null view fails here, before any intent is built.
					Intrinsics.checkNotNullParameter(activity, "this$0");
					Intent intent = new Intent();
					// The action and extra keys are literal strings equal to Intent.ACTION_SEND,
					// EXTRA_SUBJECT and EXTRA_TEXT.
					intent.setAction("android.intent.action.SEND");
					String title = activity.getResources().getString(R.string.app_name);
					intent.putExtra("android.intent.extra.SUBJECT", title);
					String appName = activity.getResources().getString(R.string.app_name);
					// The link is built from the runtime package name, so it always matches the
					// installed package.
					String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
					// For an app name of Demo, the text reads "Download best vpn app Demo and All
					// Global Server ", followed by the store link.
					String message = "Download best vpn app " + appName + " and All Global Server " + link;
					intent.putExtra("android.intent.extra.TEXT", message);
					// The text/plain type lets any app that accepts shared text offer to receive
					// it.
					intent.setType("text/plain");
					// Started without a chooser, so if no app handles a text/plain SEND this
					// throws ActivityNotFoundException.
					activity.startActivity(intent);
					break;
				}
			default:
				{
					EmojiRatingBar emojiRatingBar = (EmojiRatingBar) view;
					Intrinsics.checkNotNullParameter(emojiRatingBar, "this$0");
					ImageView imageView = emojiRatingBar.ivAwful;
					if (imageView==null) Intrinsics.throwUninitializedPropertyAccessException("ivAwful");
					LinearLayout linearLayout = emojiRatingBar.btnAwful;
					if (linearLayout==null) Intrinsics.throwUninitializedPropertyAccessException("btnAwful");
					// Both the awful and bad emojis are highlighted, lighting every level up to
					// the chosen one before BAD is recorded.
					emojiRatingBar.highlight(imageView, linearLayout);
					imageView = emojiRatingBar.ivBad;
					if (imageView==null) Intrinsics.throwUninitializedPropertyAccessException("ivBad");
					linearLayout = emojiRatingBar.btnBad;
					if (linearLayout==null) Intrinsics.throwUninitializedPropertyAccessException("btnBad");
					emojiRatingBar.highlight(imageView, linearLayout);
					// A view that is still unset throws before this line, so the earlier status
					// stays.
					emojiRatingBar.setCurrentRateStatus(RatingStatus.BAD);
			}
		}
	}
}
