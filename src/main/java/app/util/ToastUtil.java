/*
 * One shared instance keeps the last long Toast that show made, so HideToastTask can cancel it.
 */
package app.util;

import android.widget.Toast;

/** Shows a "please wait" Toast and keeps it, so that HideToastTask can take it away. */
public final class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();
    public Toast toast;

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public static void show(String text) {
        // Each call replaces the stored Toast, so only the latest one can be cancelled.
        INSTANCE.toast = Toast.makeText(Logger.context, text, Toast.LENGTH_LONG);
        INSTANCE.toast.show();
    }
}
