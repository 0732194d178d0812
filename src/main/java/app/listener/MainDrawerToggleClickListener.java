package app.listener;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.sellanor.francevpnproxy.activity.MainActivity;

import app.databinding.MainBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link View.OnClickListener} for toggling the visibility of the navigation drawer in {@link MainActivity}.
 *
 * @param mainActivity The {@link MainActivity} instance for controlling the drawer's state.
 */
public final class MainDrawerToggleClickListener implements View.OnClickListener {
	public final MainActivity mainActivity;
	public MainDrawerToggleClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	@Override
	public final void onClick(View view) {
		Intrinsics.checkNotNullParameter(mainActivity, "this$0");
		MainBinding binding = mainActivity.binding;
		if (binding==null) Intrinsics.throwUninitializedPropertyAccessException("view");
		boolean isOpen;
		DrawerLayout drawer = binding.drawerLayout;
		// Both lookups use the start edge, which follows the layout direction.
		int gravity = Gravity.START;
		
		isOpen = drawer.isDrawerOpen(gravity);
		if (isOpen) {
			binding = mainActivity.binding;
			if (binding==null) Intrinsics.throwUninitializedPropertyAccessException("view");
			binding.drawerLayout.closeDrawers();
		} else {
			binding = mainActivity.binding;
			if (binding==null) Intrinsics.throwUninitializedPropertyAccessException("view");
			drawer = binding.drawerLayout;
			// With no drawer at that gravity, openDrawer throws "No drawer view found".
			drawer.openDrawer(gravity);
		}
	}
}
