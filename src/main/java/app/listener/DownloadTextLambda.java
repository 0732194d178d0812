/*
 * One-argument callback that writes the given download text into MainActivity's tvDownload view
 * and returns Unit.
 */
package app.listener;

import com.sellanor.francevpnproxy.activity.MainActivity;

import app.databinding.MainBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadTextLambda extends Lambda<Unit> implements Function1<String, Unit> {

    public final MainActivity activity;

    public DownloadTextLambda(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String download) {
        Intrinsics.checkNotNullParameter(download, "download");
        // binding is read at call time; if MainActivity has not set it yet, the call throws an
        // uninitialized-property exception naming view and writes nothing.
        MainBinding mainBinding = activity.binding;
        if (mainBinding != null) {
            mainBinding.tvDownload.setText(download);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
