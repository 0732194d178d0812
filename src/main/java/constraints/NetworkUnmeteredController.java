package constraints;

import android.content.Context;
import android.os.Build;

import x1.i_2;

import z1.p_2;

public final class NetworkUnmeteredController extends ConstraintController {
    public NetworkUnmeteredController(Context context, c2.a_2 taskExecutor) {
        super(i_2.a(context, taskExecutor).c);
    }

    @Override
    public final boolean hasConstraint(p_2 workSpec) {
        q1.i_2 networkType = workSpec.j.a;
        // TEMPORARILY_UNMETERED counts only from API 30; earlier it is not handled here.
        return networkType == q1.i_2.UNMETERED || (Build.VERSION.SDK_INT >= 30 && networkType == q1.i_2.TEMPORARILY_UNMETERED);
    }

    @Override
    public final boolean isConstrained(Object obj) {
        v1.b_2 networkState = (v1.b_2) obj;
        // Constrained when a is false or c is true, the reverse of NetworkMeteredController's test
        // of c.
        return !networkState.a || networkState.c;
    }
}
