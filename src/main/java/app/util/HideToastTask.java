/*
 * A Runnable that cancels ToastUtil's stored Toast once and then clears the field, so running it
 * again does nothing until show stores another.
 */
package app.util;

/** Cancels the Toast that a ToastUtil keeps, if it shows one. */
public final class HideToastTask implements Runnable {
    public final ToastUtil toastUtil;

    public HideToastTask(ToastUtil toastUtil) {
        this.toastUtil = toastUtil;
    }

    @Override
    public void run() {
        if (toastUtil.toast != null) {
            toastUtil.toast.cancel();
            toastUtil.toast = null;
        }
    }
}
