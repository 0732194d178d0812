/*
 * Wraps an already inflated fr_item_country row: a region header with name, flag and arrow, plus a
 * nested RecyclerView for the region's cities. The views are found once, so a recycled row reuses
 * those lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sellanor.francevpnproxy.R;

/** Views of a region row (fr_item_country). */
public final class ItemCountryBinding {
    private final View root;
    public final View linearLayoutRegion;
    public final TextView tvRegion;
    public final ImageView flagView;
    public final ImageView arrowView;
    public final RecyclerView recylerViewCity;

    private ItemCountryBinding(View root) {
        this.root = root;
        linearLayoutRegion = root.findViewById(R.id.linearLayoutRegion);
        tvRegion = root.findViewById(R.id.tvRegion);
        flagView = root.findViewById(R.id.flagView);
        arrowView = root.findViewById(R.id.arrowView);
        recylerViewCity = root.findViewById(R.id.recylerViewCity);
    }

    /**
     * bind does not inflate anything. The caller supplies a view from fr_item_country, and any id
     * missing from it leaves its field null.
     */
    public static ItemCountryBinding bind(View view) {
        return new ItemCountryBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
