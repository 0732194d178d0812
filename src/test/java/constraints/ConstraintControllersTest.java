/*
 * Checks the program's constraint controllers under Robolectric with two questions. hasConstraint
 * tells whether a WorkSpec carries the constraint a controller tracks. isConstrained tells whether
 * a given state holds that work back. Specs are built by spec and network from a
 * Constraints.Builder, and every controller is made with the Robolectric application and one
 * shared WorkManagerTaskExecutor. The network states are androidx NetworkState values built as
 * (connected, validated, metered, not roaming).
 */
package constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The constraint controllers at the Robolectric SDK (35): which work they hold and which states let it run. */
@RunWith(RobolectricTestRunner.class)
public class ConstraintControllersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TaskExecutor executor = new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor());

    private static WorkSpec spec(Constraints.Builder constraints) {
        // The id and worker class name are fixed; only the constraints set next matter to the
        // controllers.
        WorkSpec workSpec = new WorkSpec("id", "Worker");
        workSpec.constraints = constraints.build();
        return workSpec;
    }

    private static WorkSpec network(NetworkType type) {
        return spec(new Constraints.Builder().setRequiredNetworkType(type));
    }

    @Test
    public void booleanTrackersHoldWorkOnlyWhileFalse() {
        ConstraintController[] controllers = {new BatteryChargingController(context, executor),
                new BatteryNotLowController(context, executor), new StorageNotLowController(context, executor)};
        WorkSpec[] specs = {spec(new Constraints.Builder().setRequiresCharging(true)),
                spec(new Constraints.Builder().setRequiresBatteryNotLow(true)),
                spec(new Constraints.Builder().setRequiresStorageNotLow(true))};
        // A 3 by 3 grid where controller i must claim only spec i; for example,
        // BatteryChargingController claims the charging spec and neither the battery-not-low nor
        // the storage-not-low one.
        for (int i = 0; i < controllers.length; i++) {
            for (int j = 0; j < specs.length; j++) {
                assertEquals(controllers[i].getClass().getSimpleName() + " / spec " + j, i == j,
                        controllers[i].hasConstraint(specs[j]));
            }
            // For these trackers the state is a plain boolean: false holds the work back, true
            // lets it run.
            assertTrue(controllers[i].isConstrained(false));
            assertFalse(controllers[i].isConstrained(true));
        }
    }

    @Test
    public void connectedNeedsAValidatedNetwork() {
        NetworkConnectedController controller = new NetworkConnectedController(context, executor);
        assertTrue(controller.hasConstraint(network(NetworkType.CONNECTED)));
        assertFalse(controller.hasConstraint(network(NetworkType.UNMETERED)));
        // Connected and validated, so the work may run although the network is metered and
        // roaming.
        assertFalse(controller.isConstrained(new NetworkState(true, true, true, false)));
        // Connected but not validated holds the work; the next state holds it because it is not
        // connected.
        assertTrue(controller.isConstrained(new NetworkState(true, false, false, true)));
        assertTrue(controller.isConstrained(new NetworkState(false, true, false, true)));
    }

    @Test
    public void meteredAndNotRoamingNeedTheirStateWhileConnected() {
        NetworkMeteredController metered = new NetworkMeteredController(context, executor);
        assertTrue(metered.hasConstraint(network(NetworkType.METERED)));
        assertFalse(metered.hasConstraint(network(NetworkType.CONNECTED)));
        // Connected and metered runs even when unvalidated and roaming; an unmetered or
        // disconnected state holds it.
        assertFalse(metered.isConstrained(new NetworkState(true, false, true, false)));
        assertTrue(metered.isConstrained(new NetworkState(true, true, false, true)));
        assertTrue(metered.isConstrained(new NetworkState(false, false, true, true)));

        NetworkNotRoamingController notRoaming = new NetworkNotRoamingController(context, executor);
        assertTrue(notRoaming.hasConstraint(network(NetworkType.NOT_ROAMING)));
        assertFalse(notRoaming.hasConstraint(network(NetworkType.METERED)));
        // Connected and not roaming runs; roaming (last flag false) or disconnected holds it.
        assertFalse(notRoaming.isConstrained(new NetworkState(true, false, true, true)));
        assertTrue(notRoaming.isConstrained(new NetworkState(true, true, false, false)));
        assertTrue(notRoaming.isConstrained(new NetworkState(false, true, false, true)));
    }

    @Test
    public void unmeteredTakesTemporarilyUnmeteredFromApi30() {
        NetworkUnmeteredController controller = new NetworkUnmeteredController(context, executor);
        assertTrue(controller.hasConstraint(network(NetworkType.UNMETERED)));
        // At SDK 35 this controller also claims a TEMPORARILY_UNMETERED requirement.
        assertTrue(controller.hasConstraint(network(NetworkType.TEMPORARILY_UNMETERED)));
        assertFalse(controller.hasConstraint(network(NetworkType.METERED)));
        // Connected and unmetered runs even when unvalidated and roaming; a metered or
        // disconnected state holds it.
        assertFalse(controller.isConstrained(new NetworkState(true, false, false, false)));
        assertTrue(controller.isConstrained(new NetworkState(true, true, true, true)));
        assertTrue(controller.isConstrained(new NetworkState(false, true, false, true)));
    }
}
