/*
 * Loads the toolkit's JNI library by name and rethrows any exception or UnsatisfiedLinkError as a
 * ToolkitException, so callers handle a single checked type.
 */
package ae.emiratesid.idcard.toolkit.util;

import ae.emiratesid.idcard.toolkit.ToolkitException;

public class NativeUtils {

    public static String loadLibraryFromJar() throws ToolkitException {
        try {
            System.loadLibrary("EIDAToolkitJNIWrapper");
        } catch (Exception e) {
            throw new ToolkitException(e);
        } catch (UnsatisfiedLinkError e) {
            throw new ToolkitException(new Exception(e));
        }
        return null;
    }
}
