/*
 * All three methods show the same short Toast with the static context, so that context must be set
 * before the first call.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

/** Shows short messages to the user as Toasts. */
public final class Logger {
    /** The application context the Toasts are shown with; App sets it. */
    public static Context context;

    public static void toast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void message(String text) {
        toast(text);
    }

    public static void log(String text) {
        toast(text);
    }
}
