package app.listener;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.sellanor.francevpnproxy.activity.MainActivity;

import databinding.MainBinding;
import runtime.Checks;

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
		MainActivity activity = mainActivity;
		int i = MainActivity.DEFAULT_INT;
		Checks.checkParameter(activity, "this$0");
		MainBinding binding = activity.binding;
		if (binding==null) Checks.throwUninitialized("view");
		boolean isOpen;
		DrawerLayout drawer = binding.drawer;
		// 8388611 is Gravity.START (0x00800003), the layout-direction-aware start edge, and both
		// lookups use it.
		int gravity = 8388611;
		
		View drawerView = drawer.e(gravity);
		if (drawerView!=null) {
			isOpen = DrawerLayout.m(drawerView);
		} else {
			// No view at that gravity counts as closed, which leads into the else branch.
			isOpen = false;
		}
		if (isOpen) {
			binding = activity.binding;
			if (binding==null) Checks.throwUninitialized("view");
			binding.drawer.c();
		} else {
			binding = activity.binding;
			if (binding==null) Checks.throwUninitialized("view");
			drawer = binding.drawer;
			drawerView = drawer.e(gravity);
			if (drawerView!=null) {
				drawer.o(drawerView);
			} else {
				// Reached only when the second lookup is null as well; the message names the
				// gravity as text.
				StringBuilder builder = androidx.activity.e_2.b("No drawer view found with gravity ");
				String gravityName = DrawerLayout.j(gravity);
				builder.append(gravityName);
				throw new IllegalArgumentException(builder.toString());
			}
		}
	}
}
