/*
 * Uses the same two-way dispatch as the about-or-good listener. Here kind 0 opens the premium
 * screen from the main activity, and any other kind selects the fifth and highest face on an emoji
 * rating bar. The rating branch highlights all five faces in order, from awful to great, and then
 * records GREAT as the current status. Activity and View both implement KeyEvent.Callback, which
 * lets one target field hold either. The caller must pass a target that matches the kind.
 */
package app.listener;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sellanor.francevpnproxy.activity.MainActivity;
import com.sellanor.francevpnproxy.activity.PremiumActivity;
import com.sellanor.francevpnproxy.view.ratingbar.EmojiRatingBar;

import kotlin.jvm.internal.Intrinsics;
import app.rating.RatingStatus;

public final class PremiumOrRateGreatListener implements View.OnClickListener {
    // 0: the target is a MainActivity, otherwise an EmojiRatingBar
    public final int kind;
    /**
     * Cast in onClick to MainActivity for kind 0 and to EmojiRatingBar otherwise; a mismatched
     * pair throws a ClassCastException on the first click.
     */
    public final KeyEvent.Callback target;

    public PremiumOrRateGreatListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, PremiumActivity.class));
                return;
            }
            default: {
                EmojiRatingBar emojiRatingBar = (EmojiRatingBar) this.target;
                // A null target passes the cast but fails this check, which throws and names
                // this$0.
                Intrinsics.checkNotNullParameter(emojiRatingBar, "this$0");
                // Highlight every emoji up to the selected one
                ImageView ivAwful = emojiRatingBar.ivAwful;
                // A face or button that was never set throws here. By then earlier pairs are
                // already highlighted and GREAT is not yet recorded, so the bar is left partly
                // updated.
                if (ivAwful == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivAwful");
                    throw null;
                }
                LinearLayout btnAwful = emojiRatingBar.btnAwful;
                if (btnAwful == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnAwful");
                    throw null;
                }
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
                ImageView ivGood = emojiRatingBar.ivGood;
                if (ivGood == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivGood");
                    throw null;
                }
                LinearLayout btnGood = emojiRatingBar.btnGood;
                if (btnGood == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnGood");
                    throw null;
                }
                emojiRatingBar.highlight(ivGood, btnGood);
                // The great pair is the only one added beyond the good-rating listener's four, so
                // all five faces end up highlighted.
                ImageView ivGreat = emojiRatingBar.ivGreat;
                if (ivGreat == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivGreat");
                    throw null;
                }
                LinearLayout btnGreat = emojiRatingBar.btnGreat;
                if (btnGreat == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnGreat");
                    throw null;
                }
                emojiRatingBar.highlight(ivGreat, btnGreat);
                // Set last, once all five highlights have succeeded.
                emojiRatingBar.setCurrentRateStatus(RatingStatus.GREAT);
                return;
            }
        }
    }
}
