/*
 * Runnable wrapper around a Boolean callback: each run passes false to the stored listener and
 * ignores its Unit result.
 */
package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Tells a listener on the main thread that no full-screen ad was ready to show. */
public final class ShowAdRunnable implements Runnable {
    public final Function1<Boolean, Unit> listener;

    public ShowAdRunnable(Function1<Boolean, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.invoke(false);
    }
}
