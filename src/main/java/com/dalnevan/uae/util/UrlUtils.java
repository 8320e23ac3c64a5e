package com.dalnevan.uae.util;

/**
 * Which backend set the app is built for. Production: logging goes to the crash reporter and the
 * version label has no test suffix.
 */
public class UrlUtils {

    public static boolean isConfigEnabled() {
        return true;
    }
}
