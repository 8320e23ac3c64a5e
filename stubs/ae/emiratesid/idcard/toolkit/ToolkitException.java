// Stand-in for the ID-card toolkit's ToolkitException (absent from the tree): the error its
// CardReader, CardReaderJNI, ToolkitAssert and data-model parsers throw.
package ae.emiratesid.idcard.toolkit;

import ae.emiratesid.idcard.toolkit.internal.ErrorCode;

public class ToolkitException extends Exception {
    private final int code;

    public ToolkitException(Throwable cause) {
        super(cause);
        code = 0;
    }

    public ToolkitException(String message) {
        super(message);
        code = 0;
    }

    public ToolkitException(ErrorCode errorCode) {
        super(errorCode.getMessage());
        code = errorCode.getCode();
    }

    public ToolkitException(String message, int status, int intData, String stringData) {
        super(message);
        code = status;
    }

    public int getCode() {
        return code;
    }
}
