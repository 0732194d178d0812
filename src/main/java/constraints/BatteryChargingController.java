package constraints;

import android.content.Context;

import x1.i_2;

import z1.p_2;

public final class BatteryChargingController extends ConstraintController {
    public BatteryChargingController(Context context, c2.a_2 taskExecutor) {
        super(i_2.a(context, taskExecutor).b);
    }

    @Override
    public final boolean hasConstraint(p_2 workSpec) {
        return workSpec.j.d;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        // Constrained whenever the tracked Boolean is false; only true lets work run.
        return !((Boolean) obj).booleanValue();
    }
}
