/*
 * A WorkManager controller for work that requires a metered network, judged from the NetworkState
 * supplied by the shared network state tracker.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.constraints.trackers.Trackers;

import androidx.work.impl.model.WorkSpec;
import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class NetworkMeteredController extends ConstraintController {
    /**
     * A log tag built with WorkManager's prefix, used only for the message logged below API 26.
     */
    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        // Matches only the METERED type.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        // Example: on API 30, a connected unmetered network gives !(true && false), which is true,
        // so the work waits until the network is also metered.
        NetworkState networkState = (NetworkState) obj;
        // Below API 26, metered is ignored and a warning is logged on every call.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            // Example: on API 24, a connected unmetered network returns false, so it counts as
            // met.
            return !networkState.isConnected();
        }
        // Runs only when connected and metered are both true.
        return !(networkState.isConnected() && networkState.isMetered());
    }
}
