package app.util;

/** Utility methods for casting with type information from the call-site. */
public final class UncheckedCasts {

    /**
     * Unchecked: a wrong T fails later, where the result is used.
     */
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object o) {
        return (T) o;
    }

    private UncheckedCasts() {}
}
