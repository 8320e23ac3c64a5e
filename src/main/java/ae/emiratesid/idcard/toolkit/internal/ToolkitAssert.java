/*
 * Guard helpers that either return normally or throw: the argument checks throw
 * IllegalArgumentException naming the argument, while the connection and result checks throw
 * ToolkitException.
 */
package ae.emiratesid.idcard.toolkit.internal;

import ae.emiratesid.idcard.toolkit.CardReader;
import ae.emiratesid.idcard.toolkit.ToolkitException;

public abstract class ToolkitAssert {

	private ToolkitAssert() {
	}

	public static void connected(CardReader cardReader) throws ToolkitException {
		if (cardReader == null || !cardReader.isConnected()) {
			throw new ToolkitException(ErrorCode.CARD_NOT_CONNECTED);
		}
	}

	public static void notNullOrEmpty(String argument, String argumentName) {
		if (argument == null || argument.isEmpty()) {
			throw new IllegalArgumentException(argumentName + " must not be null or empty");
		}
	}

	/**
	 * Trace: a null result gives UNSPECIFIED. Status 245 with intData 3 throws with the message,
	 * 245, 3 and stringData, even if the message is null. Status 245 with intData -1 and a null
	 * message gives UNSPECIFIED. Otherwise the Result's own fields are used.
	 */
	public static void success(Result result) throws ToolkitException {
		if (result == null) {
			throw new ToolkitException(ErrorCode.UNSPECIFIED);
		}
		if (result.isError()) {
			if (result.getIntData() != Result.NO_VALUE) {
				throw new ToolkitException(result.getMessage(), result.getStatus(), result.getIntData(),
						                          result.getStringData());
			}
			if (result.getMessage() == null) {
				throw new ToolkitException(ErrorCode.UNSPECIFIED);
			}
			throw new ToolkitException(result.getMessage(), result.getStatus(), result.getIntData(),
					                          result.getStringData());
		}
	}

	public static void notNullOrEmpty(byte[] argument, String argumentName) {
		if (argument == null || argument.length == 0) {
			throw new IllegalArgumentException(argumentName + " must not be null or empty");
		}
	}

	/**
	 * Only null is rejected here; calls with a String or byte[] argument bind to the overloads
	 * above instead.
	 */
	public static void notNullOrEmpty(Object argument, String argumentName) {
		if (argument == null) {
			throw new IllegalArgumentException(argumentName + " must not be null or empty");
		}
	}
}
