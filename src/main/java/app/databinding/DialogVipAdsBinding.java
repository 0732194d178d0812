/*
 * Inflates dialog_vip_ads and finds the buy, watch-ads and close views once, keeping them as
 * fields. getRoot hands back the inflated root for use as the dialog's content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.sellanor.francevpnproxy.R;

/** Views of the VIP offer dialog (dialog_vip_ads). */
public final class DialogVipAdsBinding {
    private final View root;
    public final TextView tvBuyVip;
    public final TextView tvWatchAds;
    public final ImageView ivClose;

    private DialogVipAdsBinding(View root) {
        this.root = root;
        tvBuyVip = root.findViewById(R.id.tvBuyVip);
        tvWatchAds = root.findViewById(R.id.tvWatchAds);
        ivClose = root.findViewById(R.id.ivClose);
    }

    public static DialogVipAdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent rather than the inflated
        // view. root is then the parent, and the lookups still find the dialog's views inside it.
        return new DialogVipAdsBinding(inflater.inflate(R.layout.dialog_vip_ads, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
