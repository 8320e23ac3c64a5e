package jaldelin;

public final class HandlerNameHolderAlt {
    /**
     * The field is not final, so any code can replace it at runtime.
     */
    public static String handlerNameAlt = "ym.h0"; // Fully qualified class name
}
