/*
 * Enumerates the failures the toolkit reports, each pairing a numeric code with a fixed English
 * message; ToolkitAssert builds a ToolkitException from CARD_NOT_CONNECTED and UNSPECIFIED.
 */
package ae.emiratesid.idcard.toolkit.internal;

public enum ErrorCode {
	UNSPECIFIED(1000, "Unspecified Error"),
	NULL_ARGUMENT(1001, "Null/Empty argument provided"),
	INVALID_ARGUMENT_VALUE(1002, "Invalid argument provided"),
	NO_LIBS_TO_LOAD(1003, "No library found to load"),
	CARD_NOT_CONNECTED(1004, "Card not connected"),
	SIGN_DATA_FAILED(1005, "Data signing failed"),
	LIB_LOADING_FAILED(1006, "Library loading failed"),
	/**
	 * The codes are neither sequential nor in declaration order, so look them up through getCode
	 * rather than by ordinal.
	 */
	SMARTCARD_REMOVED(245, "Smart card has been removed, so further communication is not possible"),
	SMARDCARD_OPERATION_FAILED(39, "Smartcard operation failed"),
	PLUGIN_OPERATION_FAILED(1, "Plugin operation failed");

	private final int code;
	private final String message;

	private ErrorCode(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
