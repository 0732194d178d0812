/*
 * A WorkManager controller for work that requires a non-roaming network, judged from the
 * NetworkState supplied by the shared network state tracker.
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

public final class NetworkNotRoamingController extends ConstraintController {
    /**
     * A log tag built with WorkManager's prefix, used only for the message logged below API 24.
     */
    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        // Matches only the NOT_ROAMING type.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        // Example: on API 28, a connected roaming network gives !(true && false), which is true,
        // so the work waits until roaming ends.
        NetworkState networkState = (NetworkState) obj;
        // Below API 24, not-roaming is ignored and a warning is logged on every call.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            // Example: on API 23, a connected roaming network returns false, so it counts as met.
            return !networkState.isConnected();
        }
        // Runs only when connected and not-roaming are both true.
        return !(networkState.isConnected() && networkState.isNotRoaming());
    }
}
