package org.xms.g.common.api;

import org.xms.g.utils.GlobalEnvSetting;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XObject;

/**
 *
 * Class representing a token attached to a batch which may be later used to retrieve the BatchResult when the batch has finished execution.
 *
 */

public final class BatchResultToken<XR extends Result> extends XObject{

    public BatchResultToken(XBox box) {
        super(box);
    }

    public static BatchResultToken dynamicCast(Object obj) {
        // A null argument passes through; any other non-token object throws ClassCastException.
        return (BatchResultToken)obj ;
    }

    public static boolean isInstance(Object obj) {
        if (!(obj instanceof XGettable)) {
            return false ;
        }

        // On HMS, any XGettable argument makes this throw instead of returning.
        if (GlobalEnvSetting.isHms()) {
            throw new RuntimeException("HMS does not support this API.");
        }

        // Outside HMS, an argument wrapping a Google token yields true.
        return ((XGettable)obj).getGInstance() instanceof com.google.android.gms.common.api.BatchResultToken;
    }
}
