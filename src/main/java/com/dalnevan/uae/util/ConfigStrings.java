package com.dalnevan.uae.util;

import android.content.Context;

import com.dalnevan.uae.R;

/**
 * Obfuscated string helper.
 * Config keys/values are stored as small XOR-encrypted byte arrays.
 */
public class ConfigStrings {

    // Pieces of the key XORed with each other
    private static final String[] encryptedParts = new String[]{
            "",
            ""
    };

    public static final String configValueB = decryptString(new byte[]{});
    public static final String configValueC = decryptString(new byte[]{});
    public static final String configValueD = decryptString(new byte[]{});
    public static final String configValueE = decryptString(new byte[]{});
    public static final String configValueF = decryptString(new byte[]{});
    public static final String configValueG = decryptString(new byte[]{});
    public static final String configValueH = configValueE;
    public static final String configValueI = configValueF;
    public static final String configValueJ = configValueG;
    public static final String configValueK = decryptString(new byte[]{});
    public static final String configValueL = decryptString(new byte[]{});
    public static final String configValueM = decryptString(new byte[]{});
    public static final String configValueN = decryptString(new byte[]{});
    public static final String configValueO = decryptString(new byte[]{});
    public static final String configValueP = decryptString(new byte[]{});
    public static final String configValueQ = configValueP;
    public static final String configValueR = decryptString(new byte[]{});
    public static final String configValueS = decryptString(new byte[]{});
    public static final String configValueT = decryptString(new byte[]{});
    public static final String configValueU = decryptString(new byte[]{});
    public static final String configValueV = configValueU;
    public static final String configValueW = configValueV;
    public static final String configValueX = decryptString(new byte[]{});
    public static final String configValueY = decryptString(new byte[]{});
    private static final String configValueZ = decryptString(new byte[]{});
    private static final String configValueLetterA = decryptString(new byte[]{});
    public static final String configValueLetterB = configValueZ;
    /** The UXCam app key; the key itself is not in this tree. */
    public static final String UXCAM_APP_KEY = "";
    public static final String configValueLetterC = BusinessConfigManager.getInstance().getConfig().getValue();

    /** Route, flow and service ids; hidden like the values above. */
    public static final String contactUsMobileVersion = decryptString(new byte[]{});
    public static final String updateAppUrl = decryptString(new byte[]{});
    public static final String APP_ID_SEND_BIRD = decryptString(new byte[]{});
    public static final String APP_ID_SEND_BIRD_CALL = decryptString(new byte[]{});
    private static final String defaultFlowId = decryptString(new byte[]{});
    private static final String alternateFlowId = decryptString(new byte[]{});
    private static final String familyFlowName = decryptString(new byte[]{});
    private static final String addSimFlowId = decryptString(new byte[]{});
    private static final String esimFlowId = decryptString(new byte[]{});
    private static final String planFlowId = decryptString(new byte[]{});
    public static final String ALGOLIA_APP_ID = decryptString(new byte[]{});
    public static final String ALGOLIA_API_KEY = decryptString(new byte[]{});
    private static final String websiteHost = decryptString(new byte[]{});
    private static final String trackerName = decryptString(new byte[]{});
    private static final String deeplinkApiKey = decryptString(new byte[]{});

    public static String getDefaultFlowId() {return defaultFlowId;}
    public static String getAlternateFlowId() {return alternateFlowId;}
    public static String esimFlowId() {return esimFlowId;}
    public static String planFlowId() {return planFlowId;}
    public static String getFamilyFlowName() {return familyFlowName;}
    public static String getAddSimFlowId() {return addSimFlowId;}
    public static String getWebsiteHost(Context context) {return websiteHost;}
    public static String getTrackerName() {return trackerName;}
    public static String getDeeplinkAPIKey() {return deeplinkApiKey;}

    public static boolean isConfigEnabled() {
        return true;
    }

    public static String decryptString(byte[] encryptedBytes) {
        xorBytesInPlace(encryptedBytes, decodeKeyBytes());
        return new String(encryptedBytes);
    }

    private static int xorBytesInPlace(byte[] data, byte[] key) {
        int i = 0;
        while (i < data.length) {
            data[i] ^= key[i % key.length];
            i++;
        }
        return i;
    }

    private static byte[] decodeKeyBytes() {
        byte[] first    = android.util.Base64.decode(encryptedParts[0], android.util.Base64.DEFAULT);
        byte[] second   = android.util.Base64.decode(encryptedParts[1], android.util.Base64.DEFAULT);

        byte[] xor = new byte[first.length];
        for (int i = 0; i < second.length; i++) {
            xor[i] = (byte) (first[i] ^ second[i]);
        }
        return xor;
    }

    public static String getBlankA() {
        return "";
    }
    public static String getBlankB() {return "";}
    public static String getBlankC() {return "";}

    public static String getDeeplinkProdHost(Context context) {
        return context.getString(R.string.settings_app_link_deeplink_prod_host);
    }
}
