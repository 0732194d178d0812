/*
 * Inflates activity_premium and looks up the plan cards, their price texts and the subscribe,
 * manage and status texts once. PremiumActivity attaches click listeners to the cards and buttons,
 * and setPremium switches their visibility.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.sellanor.francevpnproxy.R;

/** Views of the premium screen (activity_premium). */
public final class PremiumBinding {
    private final View root;
    public final ImageView ivBack;
    public final TextView tvClose;
    /**
     * The cards are plain Views, so any layout type with these ids works; only click listeners are
     * set on them.
     */
    public final View monthCard;
    public final View yearCard;
    public final View yearFrrCard;
    public final TextView monthPrice;
    public final TextView yearPrice;
    public final TextView yearFrrPrice;
    public final TextView tvSubscribe;
    public final TextView tvPremiumActive;
    public final TextView tvManage;

    private PremiumBinding(View root) {
        this.root = root;
        ivBack = root.findViewById(R.id.ivBack);
        tvClose = root.findViewById(R.id.tvClose);
        monthCard = root.findViewById(R.id.monthCard);
        yearCard = root.findViewById(R.id.yearCard);
        yearFrrCard = root.findViewById(R.id.yearFrrCard);
        monthPrice = root.findViewById(R.id.monthPrice);
        yearPrice = root.findViewById(R.id.yearPrice);
        yearFrrPrice = root.findViewById(R.id.yearFrrPrice);
        tvSubscribe = root.findViewById(R.id.tvSubscribe);
        tvPremiumActive = root.findViewById(R.id.tvPremiumActive);
        tvManage = root.findViewById(R.id.tvManage);
    }

    /**
     * PremiumActivity passes a null parent and false, so the root is handed to setContentView
     * afterwards.
     */
    public static PremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PremiumBinding(inflater.inflate(R.layout.activity_premium, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
