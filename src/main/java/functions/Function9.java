package functions;

/**
 * Type for nine-parameter functions; declares no members itself.
 */
public interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends kotlin.Function<R> {
}
