package app.listener;

import android.content.Intent;
import android.view.View;

import com.sellanor.francevpnproxy.activity.MainActivity;
import com.sellanor.francevpnproxy.activity.ServerListActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link View.OnClickListener} for opening the country server list in the {@link MainActivity}.
 *
 * @param mainActivity The {@link MainActivity} instance for server list navigation.
 */
public final class MainServerListClickListener implements View.OnClickListener {
	public final MainActivity mainActivity;
	public MainServerListClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	/**
	 * Starting from the activity context keeps the server list in the current task, so no NEW_TASK
	 * flag is needed.
	 */
	@Override
	public final void onClick(View view) {
		Intrinsics.checkNotNullParameter(mainActivity, "this$0");
		Intent intent = new Intent(mainActivity, ServerListActivity.class);
		mainActivity.startActivity(intent);
	}
}
