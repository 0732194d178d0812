/*
 * A WorkManager controller for work that needs a connected network. It reads NetworkState from the
 * same network state tracker that the metered, unmetered and not-roaming controllers use.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.constraints.trackers.Trackers;

import androidx.work.impl.model.WorkSpec;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class NetworkConnectedController extends ConstraintController {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        // Matches only the exact CONNECTED type; other required network types are left to their
        // own controllers.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        // Example: on API 29, a connected but unvalidated network gives !(true && false), which is
        // true, so the constraint is unmet.
        NetworkState networkState = (NetworkState) obj;
        // From API 26, both connected and validated must be true to run; older versions check only connected.
        return Build.VERSION.SDK_INT >= 26 ? !(networkState.isConnected() && networkState.isValidated()) : !networkState.isConnected();
    }
}
