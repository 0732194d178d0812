package app.listener;

import android.view.View;

import com.sellanor.francevpnproxy.activity.ServerListActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link View.OnClickListener} for handling the back navigation action in the {@link ServerListActivity}.
 *
 * @param serverListActivity The {@link ServerListActivity} instance for performing the back action.
 */
public final class ServerListBackClickListener implements View.OnClickListener {
	public final ServerListActivity serverListActivity;
	public ServerListBackClickListener(ServerListActivity serverListActivity) {
		this.serverListActivity = serverListActivity;
	}
	/**
	 * Goes through onBackPressed, so any back handling the activity overrides also applies to this
	 * button.
	 */
	@Override
	public final void onClick(View view) {
		Intrinsics.checkNotNullParameter(serverListActivity, "this$0");
		serverListActivity.onBackPressed();
	}
}
