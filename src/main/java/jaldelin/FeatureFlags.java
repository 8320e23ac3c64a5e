package jaldelin;

/**
 * Holder of a constant flag.
 */
public final class FeatureFlags {

    private FeatureFlags() {
        // Utility class — cannot be instantiated
    }

    /**
     * Always returns {@code true}.
     */
    public static boolean alwaysTrue() {
        // The result is constant, so callers that branch on it always take the true path.
        return true;
    }
}
