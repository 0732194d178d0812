/*
 * Wraps an already inflated fr_item_city row and finds its city text and VIP badge once, so
 * adapters such as MainCountryAdapter reuse them on every bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.sellanor.francevpnproxy.R;

/** Views of a city row (fr_item_city). */
public final class ItemCityBinding {
    private final View root;
    public final TextView tvcityView;
    public final ImageView imageVip;

    private ItemCityBinding(View root) {
        this.root = root;
        tvcityView = root.findViewById(R.id.tvcityView);
        imageVip = root.findViewById(R.id.imageVip);
    }

    public static ItemCityBinding bind(View view) {
        return new ItemCityBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
