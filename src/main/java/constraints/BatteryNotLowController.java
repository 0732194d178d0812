/*
 * A WorkManager constraint controller for work that requires the battery not to be low, fed by the
 * battery-not-low tracker from the shared Trackers instance.
 */
package constraints;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class BatteryNotLowController extends ConstraintController {
    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getBatteryNotLowTracker());
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    @Override
    public final boolean isConstrained(Object obj) {
        // The Boolean is inverted: false (battery low) gives true, so the constraint is reported
        // unmet. A null value throws on unboxing.
        return !((Boolean) obj).booleanValue();
    }
}
