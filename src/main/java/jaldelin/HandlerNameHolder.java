package jaldelin;

public final class HandlerNameHolder {
    /**
     * The field is not final, so any code can replace it at runtime.
     */
    public static String handlerName = "ym.h0"; // Fully qualified class name
}
