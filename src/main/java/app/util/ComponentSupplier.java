package app.util;

/**
 * Supplies a generated component of type {@code T}.
 */
public interface ComponentSupplier<T> extends dagger.hilt.internal.GeneratedComponentManager<T> {

    /**
     * How the component is created or reused is up to implementations.
     */
    T generatedComponent();

}
