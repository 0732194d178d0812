package app.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A {@link Function1} that performs no operation on a {@link String} input.
 */
public final class NoOpStringAction extends Lambda<Unit> implements Function1<String, Unit> {
	public static final NoOpStringAction INSTANCE = new NoOpStringAction();
	public NoOpStringAction() {
		super(1);
	}
	/**
	 * Only validates: a non-String throws at the cast, and a null String throws at
	 * checkNotNullParameter.
	 */
	@Override
	public final Unit invoke(String it) {
		Intrinsics.checkNotNullParameter(it, "it");
		return Unit.INSTANCE;
	}
}
