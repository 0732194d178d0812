package app.listener;

import core.VoidResult;
import functions.SingleArgFunction;
import runtime.Checks;
import runtime.FunctionBase;

/**
 * A {@link SingleArgFunction} that performs no operation on a {@link String} input.
 */
public final class NoOpStringAction extends FunctionBase implements SingleArgFunction {
	public static final NoOpStringAction INSTANCE = new NoOpStringAction();
	public NoOpStringAction() {
		super(1);
	}
	/**
	 * Only validates: a non-String throws at the cast, and a null String throws at checkParameter.
	 */
	@Override
	public final Object invoke(Object obj) {
		String it = (String) obj;
		Checks.checkParameter(it, "it");
		return VoidResult.INSTANCE;
	}
}
