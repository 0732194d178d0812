package constraints;

import android.content.Context;
import android.os.Build;

import x1.i_2;

import z1.p_2;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = q1.h_2.e("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, c2.a_2 taskExecutor) {
        super(i_2.a(context, taskExecutor).c);
    }

    @Override
    public final boolean hasConstraint(p_2 workSpec) {
        return workSpec.j.a == q1.i_2.METERED;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        v1.b_2 networkState = (v1.b_2) obj;
        // Below API 26, field c is ignored and a warning is logged on every call.
        if (Build.VERSION.SDK_INT < 26) {
            q1.h_2.c().a(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !networkState.a;
        }
        // Runs only when a and c are both true.
        return (networkState.a && networkState.c) ? false : true;
    }
}
