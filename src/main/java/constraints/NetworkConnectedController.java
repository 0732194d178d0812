package constraints;

import android.content.Context;
import android.os.Build;

import x1.i_2;

import z1.p_2;

public final class NetworkConnectedController extends ConstraintController {
    public NetworkConnectedController(Context context, c2.a_2 taskExecutor) {
        super(i_2.a(context, taskExecutor).c);
    }

    @Override
    public final boolean hasConstraint(p_2 workSpec) {
        return workSpec.j.a == q1.i_2.CONNECTED;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        v1.b_2 networkState = (v1.b_2) obj;
        // From API 26, both a and b must be true to run; older versions check only a.
        return Build.VERSION.SDK_INT >= 26 ? (networkState.a && networkState.b) ? false : true : !networkState.a;
    }
}
