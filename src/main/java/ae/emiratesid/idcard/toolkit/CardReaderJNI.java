/*
 * Declares the native entry points behind CardReader, each returning a Result whose status,
 * message and data carry the outcome. The static initializer loads the native library from the
 * jar. initializeService is the only Java-side wrapper, and it turns a failed initialize call into
 * a ToolkitException.
 */
package ae.emiratesid.idcard.toolkit;

import ae.emiratesid.idcard.toolkit.internal.ErrorCode;
import ae.emiratesid.idcard.toolkit.internal.Result;
import ae.emiratesid.idcard.toolkit.util.NativeUtils;

final class CardReaderJNI {

static {
		// A load failure is only printed, not rethrown, so the class still initializes and the
		// failure shows up when a native method is first called.
		try {
			initReaderJNI();
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("Exception in loading dynamic library.");
		}
	}

	private static String path;

	/**
	 * load JNI dynamic libraries.
	 */
	private static void initReaderJNI() throws ToolkitException {
		try {
			NativeUtils.loadLibraryFromJar();
		} catch (Exception e) {
			e.printStackTrace();
			throw new ToolkitException(e);
		}
	}

	/**
	 * Initialize service.
	 *
	 * @param debug the debug
	 * @param configPath the config path
	 * @param port the port
	 * @return the status
	 * @throws ToolkitException If SDK initialization fails
	 */
	static long initializeService(boolean debug, String configPath, int port) throws ToolkitException {
		Result result = initialize(debug, configPath, port);
		// A null Result, or a nonzero status with no message, maps to ErrorCode.UNSPECIFIED; a
		// nonzero status with a message throws that text. On success the returned status is always
		// 0.
		if (result == null) {
			throw new ToolkitException(ErrorCode.UNSPECIFIED);
		} else if (result.getStatus() != 0) {
			if (result.getMessage() == null) {
				throw new ToolkitException(ErrorCode.UNSPECIFIED);
			} else {
				throw new ToolkitException(new String(result.getMessage()));
			}
		} else
			return result.getStatus();
	}

	static native Result SetConfigPath(String path);

	static native Result authenticateCardAndBiometric(int handle, String RequestUID, int index, int FingerTemplateID);

	static native Result cadesSign(String database);

	static native Result cadesVerify(String database);

	static native Result checkCardSatus(int handle, String requestUID);

	static native Result cleanup();

	/**
	 * CardReader stores the Result's int data as its handle and treats 0 as not connected.
	 */
	static native Result connect(String readerName);

	static native Result disConnect(int handle);

	static native Result discoverReaders();

	static native Result exportPKICertificates(String pin);

	static native Result getCSN(int handle);

	static native Result getCardVersion(int handle);

	static native Result getDataProtectionKey();

	static native Result getDeviceID();

	/**
	 * CardReader parses the string data as four comma-separated integers, two per FingerData.
	 */
	static native Result getFingerIndex(int cardHandle);

	static native Result getInterfaceType(int handle);

	static native Result getLicenseExpiryDate();

	static native Result getReaderWithJaldeRio();

	static native Result getToolkitVersion();

	static native Result initialize(boolean DebugPrint, String sessionConfigFolderPath, int maxDeviceWaitTime);

	static native Result isCardGenuine(int handle);

	static native Result matchOnCard(int handle, String requestUID, int index, int FingerTemplateID, int biometricType);

	static native Result padesSign(String database);

	static native Result padesVerify(String database);

	static native Result parseEFData(byte[] EFData);

	static native Result parseMRZ(String mrzData);

	static native Result pinReset(int option, String data, int FingerTemplateID, int fpType);

	static native Result pkiAuth(String data);

	static native Result prepareRequest(String requestUID, int cardHandle);

	static native Result readFamilyBook(String database);

	static native Result readPublicData(int handle, String requestUID, boolean isCode, boolean isData, boolean isPersonalAddress,
			boolean isResidentialAddress, boolean isSpecial);

	static native Result readPublicDataEF(int handle, int efType, boolean isDec);

	static native Result registerDevice(String apiKey, String certificatePath, String tokenCertificatePath);

	static native Result resetPINWithoutAuthenticateBiometric(String cardPin);

	/**
	 * With authMode 0, CardReader passes the card number and dates with a null mrzData; with
	 * authMode 1, it passes mrzData and empty strings.
	 */
	static native Result setBACParams(int handle, String cardSerialNumber, String dateOfIssue, String dateOfExpire, String mrzData, int authMode);

	static native Result setContext(Object context);

	static native Result setNfcMode(Object nfc);

	/**
	 * hashedMode is the index of ToolkitConstants.HASHED_DATA or PLAIN_DATA, chosen by CardReader
	 * from its isHashed flag.
	 */
	static native Result signChallenge(String encodedPin, byte[] data, int hashedMode);

	static native Result signData(String encodedPin, byte[] dataToSign, int hashedMode);

	static native Result signatureValidation(String database, byte[] rawData, byte[] signatureData, boolean isAttachedSignature);

	/**
	 * Unlike pinReset, here the PIN string comes first and the finger index second.
	 */
	static native Result unblockPin(String data, int option, int FingerTemplateID, int fpType);

	static native Result verifyBiometric(int handle, String requestUID, int index, int fingerTemplateID);

	static native Result verifyPIN(String cardPin);

	/**
	 * Arguments are positional whatever their names: CardReader passes the original data, the
	 * signature and the certificate, each followed by its length, then the hash mode.
	 */
	static native Result verifySignature(byte[] encodedPin, int encodedPindata, byte[] certificateData, int certificateLength,
			byte[] signedData, int dataLength, int HashedModeFlag);

	static native Result xadesSign(String data);

	static native Result xadesVerify(String data);
}
