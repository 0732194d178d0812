/*
 * One-argument callback that writes the given upload text into MainActivity's tvUpload view and
 * returns Unit.
 */
package app.listener;

import com.sellanor.francevpnproxy.activity.MainActivity;

import app.databinding.MainBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UploadTextLambda extends Lambda<Unit> implements Function1<String, Unit> {

    public final MainActivity activity;

    public UploadTextLambda(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String upload) {
        Intrinsics.checkNotNullParameter(upload, "upload");
        // binding is read at call time; if MainActivity has not set it yet, the call throws an
        // uninitialized-property exception naming view and writes nothing.
        MainBinding mainBinding = activity.binding;
        if (mainBinding != null) {
            mainBinding.tvUpload.setText(upload);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
