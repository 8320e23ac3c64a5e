package app.registry;

/**
 * Looks up a {@link PresenterFactory} for a class.
 */
public interface ServiceLocator {

    /**
     * Lookup is keyed by the Class object; handling of unregistered types is up to
     * implementations.
     */
    PresenterFactory get(Class<?> type);
}
