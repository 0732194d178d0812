/*
 * Serves two screens with one click listener. Kind 0 closes a MainActivity. Any other kind
 * highlights the awful, bad and okay emojis in that ascending order, each from its image and
 * button fields on the bar, and then records OKAY. Like the sibling listeners for AWFUL and BAD,
 * it lights every level up to the chosen one. Storing the target as KeyEvent.Callback works
 * because both Activity and View implement that interface.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sellanor.francevpnproxy.activity.MainActivity;
import com.sellanor.francevpnproxy.view.ratingbar.EmojiRatingBar;

import kotlin.jvm.internal.Intrinsics;
import app.rating.RatingStatus;

/**
 * Shared click handler. kind picks the behaviour and fixes the type target must have, so a
 * mismatched pair fails with ClassCastException at click time.
 */
public final class ExitOrRateOkayListener implements View.OnClickListener {
    // 0: the target is a MainActivity, otherwise an EmojiRatingBar
    public final int kind;
    public final KeyEvent.Callback target;

    public ExitOrRateOkayListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // Only kind 0 may carry a MainActivity target. Finishing it closes that screen.
                MainActivity activity = (MainActivity) this.target;
                // If target was null, the cast still succeeds, and this check then throws
                // NullPointerException before finish runs.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            default: {
                // Every kind other than 0 lands here, so the target must be an EmojiRatingBar.
                EmojiRatingBar emojiRatingBar = (EmojiRatingBar) this.target;
                Intrinsics.checkNotNullParameter(emojiRatingBar, "this$0");
                // Highlight every emoji up to the selected one
                ImageView ivAwful = emojiRatingBar.ivAwful;
                // The rating views are set late. Reading one before the bar has set it throws,
                // rather than highlighting only part of the row.
                if (ivAwful == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivAwful");
                    // throwUninitializedPropertyAccessException never returns. The throw null
                    // statement only marks the branch as ending for Java's flow rules.
                    throw null;
                }
                LinearLayout btnAwful = emojiRatingBar.btnAwful;
                if (btnAwful == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnAwful");
                    throw null;
                }
                // Each highlight call takes both an emoji image and its button. Awful comes first,
                // then bad, then okay.
                emojiRatingBar.highlight(ivAwful, btnAwful);
                ImageView ivBad = emojiRatingBar.ivBad;
                if (ivBad == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivBad");
                    throw null;
                }
                LinearLayout btnBad = emojiRatingBar.btnBad;
                if (btnBad == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnBad");
                    throw null;
                }
                emojiRatingBar.highlight(ivBad, btnBad);
                ImageView ivOkay = emojiRatingBar.ivOkay;
                if (ivOkay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivOkay");
                    throw null;
                }
                LinearLayout btnOkay = emojiRatingBar.btnOkay;
                if (btnOkay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnOkay");
                    throw null;
                }
                emojiRatingBar.highlight(ivOkay, btnOkay);
                // The status is written only after all three highlights, so a throw from an unset
                // view leaves the previous status in place.
                emojiRatingBar.setCurrentRateStatus(RatingStatus.OKAY);
                return;
            }
        }
    }
}
