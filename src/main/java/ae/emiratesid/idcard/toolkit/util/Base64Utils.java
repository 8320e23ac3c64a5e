/*
 * Decodes Base64 text to bytes using Android's NO_WRAP flag.
 */
package ae.emiratesid.idcard.toolkit.util;

import android.util.Base64;

public class Base64Utils {

    public static byte[] decode(final String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
