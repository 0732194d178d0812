package app.listener;

import com.sellanor.francevpnproxy.activity.MainActivity;

import app.databinding.MainBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadTextLambda extends Lambda implements Function1 {

    public final MainActivity activity;

    public DownloadTextLambda(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String download = (String) obj;
        Intrinsics.checkNotNullParameter(download, "download");
        // The binding is read when the text arrives, so current views are used; an unset binding
        // ends in an exception.
        MainBinding mainBinding = activity.binding;
        if (mainBinding != null) {
            mainBinding.tvDownload.setText(download);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
