package app.util;

/**
 * A {@link ComponentSupplier} whose component is typed as {@code Object}.
 */
public interface ObjectComponentSupplier extends ComponentSupplier<Object> { }
