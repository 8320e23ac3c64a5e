/*
 * Static guards that throw on a null value or a false condition. The null checks return their
 * argument, so they can be used inline in expressions.
 */
package app.util;

/**
 * Static checks for null values and state.
 */
public final class Preconditions {

    public static <T> T requireNonNull(T var) {
        if (var == null) {
            throw new NullPointerException();
        } else {
            return var;
        }
    }
    public static <T> T checkNotNull(T var, String message) {
        if (var == null) {
            throw new NullPointerException(message);
        } else {
            return var;
        }
    }

    public static void checkState(boolean expression,
                                  String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            // The message is formatted only when the check fails. A placeholder with no matching
            // argument raises an IllegalFormatException here instead of the IllegalStateException.
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }

    private Preconditions() { }
}
