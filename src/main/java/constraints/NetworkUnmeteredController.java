/*
 * A WorkManager controller for work that requires an unmetered network, judged from the
 * NetworkState supplied by the shared network state tracker.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.constraints.trackers.Trackers;

import androidx.work.impl.model.WorkSpec;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class NetworkUnmeteredController extends ConstraintController {
    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        NetworkType networkType = workSpec.constraints.getRequiredNetworkType();
        // TEMPORARILY_UNMETERED matches only from API 30; on older versions a spec with that type
        // is not claimed by this controller.
        return networkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    public final boolean isConstrained(Object obj) {
        // There is no API-level branch here. Example: connected and metered gives false || true,
        // which is true; connected and unmetered gives false.
        NetworkState networkState = (NetworkState) obj;
        // Constrained when not connected or metered, the reverse of NetworkMeteredController's test
        // of metered.
        return !networkState.isConnected() || networkState.isMetered();
    }
}
