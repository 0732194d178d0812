/*
 * Inflates activity_server_list and finds the back button, the content container and the two
 * RecyclerViews once, keeping them as fields. inflate is the only way to create one.
 * ServerListLoadCallback later fills both lists and reveals contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.sellanor.francevpnproxy.R;

/** Views of the server list screen (activity_server_list). */
public final class ServerListBinding {
    private final View root;
    public final ImageView ivBack;
    public final View contentLayout;
    public final RecyclerView countryList;
    public final RecyclerView cityList;

    private ServerListBinding(View root) {
        this.root = root;
        // findViewById returns null for an id missing from the layout, so such a view fails only
        // when its field is used.
        ivBack = root.findViewById(R.id.ivBack);
        contentLayout = root.findViewById(R.id.contentLayout);
        countryList = root.findViewById(R.id.countryList);
        cityList = root.findViewById(R.id.cityList);
    }

    public static ServerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ServerListBinding(inflater.inflate(R.layout.activity_server_list, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
