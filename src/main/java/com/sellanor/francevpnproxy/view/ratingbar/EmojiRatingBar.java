/*
 * A custom LinearLayout holding five emoji buttons. The constructor inflates its layout into
 * itself, looks up each emoji image and its button, and gives every button its own listener built
 * with this bar. Selection lives on the views: highlight turns one pair on, while
 * setCurrentRateStatus records the rating, turns off every pair from the rating's ordinal upward,
 * and only then calls the listener.
 */
package com.sellanor.francevpnproxy.view.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sellanor.francevpnproxy.R;

import app.listener.AboutOrRateGoodListener;
import app.listener.ExitOrRateOkayListener;
import app.listener.ShareOrRateBadListener;
import app.listener.PremiumOrRateGreatListener;
import app.listener.RateAppOrRateAwfulListener;
import app.rating.RatingStatus;

/**
 * Five emoji buttons, awful to great. A tap highlights every emoji up to the tapped one and sets
 * the rating, which the RatingChangeListener hears.
 */
public final class EmojiRatingBar extends LinearLayout {
    public ImageView ivAwful;
    public ImageView ivBad;
    public ImageView ivOkay;
    public ImageView ivGood;
    public ImageView ivGreat;
    public LinearLayout btnAwful;
    public LinearLayout btnBad;
    public LinearLayout btnOkay;
    public LinearLayout btnGood;
    public LinearLayout btnGreat;
    /**
     * Called without a null check, so it must be set before the first rating; ConnectedPage sets
     * it right after inflating.
     */
    public RatingChangeListener ratingChangeListener;
    /**
     * Stays EMPTY until the first rating.
     */
    public RatingStatus currentRateStatus = RatingStatus.EMPTY;

    public interface RatingChangeListener {
        void onRatingSelected(RatingStatus rateStatus);
    }

    public EmojiRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching the layout to this view first is what lets the findViewById calls below find
        // the children.
        inflate(context, R.layout.emoji_rating_bar, this);
        ivAwful = findViewById(R.id.ivAwful);
        ivBad = findViewById(R.id.ivBad);
        ivOkay = findViewById(R.id.ivOkay);
        ivGood = findViewById(R.id.ivGood);
        ivGreat = findViewById(R.id.ivGreat);
        btnAwful = findViewById(R.id.btnAwful);
        btnBad = findViewById(R.id.btnBad);
        btnOkay = findViewById(R.id.btnOkay);
        btnGood = findViewById(R.id.btnGood);
        btnGreat = findViewById(R.id.btnGreat);
        // Each listener gets this bar and the same argument 1, and the arrays in
        // setCurrentRateStatus follow the same awful-to-great order as these buttons.
        btnAwful.setOnClickListener(new RateAppOrRateAwfulListener(this, 1));
        btnBad.setOnClickListener(new ShareOrRateBadListener(this, 1));
        btnOkay.setOnClickListener(new ExitOrRateOkayListener(this, 1));
        btnGood.setOnClickListener(new AboutOrRateGoodListener(this, 1));
        btnGreat.setOnClickListener(new PremiumOrRateGreatListener(this, 1));
    }

    public void highlight(ImageView emoji, LinearLayout button) {
        emoji.setSelected(true);
        button.setSelected(true);
    }

    /** Emojis above the new rating lose their highlight before the listener hears of it. */
    public void setCurrentRateStatus(RatingStatus rateStatus) {
        currentRateStatus = rateStatus;
        ImageView[] emojis = {ivAwful, ivBad, ivOkay, ivGood, ivGreat};
        LinearLayout[] buttons = {btnAwful, btnBad, btnOkay, btnGood, btnGreat};
        // For example, a rating with ordinal 2 leaves awful and bad as they were and clears okay,
        // good and great; an ordinal of 5 or more clears nothing.
        for (int i = rateStatus.ordinal(); i < emojis.length; i++) {
            emojis[i].setSelected(false);
            buttons[i].setSelected(false);
        }
        // The listener hears the rating only after the views are updated.
        ratingChangeListener.onRatingSelected(rateStatus);
    }
}
