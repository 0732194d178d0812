/*
 * A hand-written view binding. inflate creates the activity_connected layout, and the private
 * constructor looks up the back button, ad container and rating bar once and keeps them in final
 * fields; getRoot gives the inflated view for setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.sellanor.francevpnproxy.R;
import com.sellanor.francevpnproxy.view.ratingbar.EmojiRatingBar;

/** Views of the connected page (activity_connected). */
public final class ConnectedBinding {
    private final View root;
    public final ImageView ivBack;
    public final FrameLayout adContainer;
    public final EmojiRatingBar ratingBar;

    private ConnectedBinding(View root) {
        this.root = root;
        ivBack = root.findViewById(R.id.ivBack);
        adContainer = root.findViewById(R.id.adContainer);
        ratingBar = root.findViewById(R.id.ratingBar);
    }

    /**
     * ConnectedPage passes a null parent and false, so the root stays detached until
     * setContentView.
     */
    public static ConnectedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ConnectedBinding(inflater.inflate(R.layout.activity_connected, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
