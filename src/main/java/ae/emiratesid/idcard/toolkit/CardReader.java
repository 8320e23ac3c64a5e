package ae.emiratesid.idcard.toolkit;

import ae.emiratesid.idcard.toolkit.datamodel.CardCertificates;
import ae.emiratesid.idcard.toolkit.datamodel.CardFamilyBookData;
import ae.emiratesid.idcard.toolkit.datamodel.CardPublicData;
import ae.emiratesid.idcard.toolkit.datamodel.FingerData;
import ae.emiratesid.idcard.toolkit.datamodel.FingerIndex;
import ae.emiratesid.idcard.toolkit.datamodel.PublicDataEFType;
import ae.emiratesid.idcard.toolkit.datamodel.SignatureResponse;
import ae.emiratesid.idcard.toolkit.datamodel.ToolkitResponse;
import ae.emiratesid.idcard.toolkit.internal.ErrorCode;
import ae.emiratesid.idcard.toolkit.internal.Result;
import ae.emiratesid.idcard.toolkit.internal.ToolkitAssert;
import ae.emiratesid.idcard.toolkit.internal.ToolkitConstants;
import ae.emiratesid.idcard.toolkit.util.Console;

/**
 * Wraps one native reader connection, identified by handle. Most methods assert a connection, then
 * pass the native Result through checkToDisconnectReader before ToolkitAssert.success. A removed
 * card therefore resets the handle even though the call then throws.
 */
public class CardReader {

    /**
     * Value of the handle when the reader is not connected.
     */
    private static final int DISCONNECTED_HANDLE_VALUE = 0;

    /**
     * Constant value for empty string.
     */
    private static final String EMPTY_STRING = "";

    /**
     * Immutable finger data array that will be returned when null or no data available.
     */
    private static final FingerData[] EMPTY_FINGER_DATA_ARRAY = new FingerData[0];

    /**
     * SmartCard ErrorCode need to disconnect card reader.
     */
    private static final int RESET_CODES[] = { ErrorCode.SMARTCARD_REMOVED.getCode(),
		ErrorCode.SMARDCARD_OPERATION_FAILED.getCode(),
		ErrorCode.PLUGIN_OPERATION_FAILED.getCode() };

    /**
     * Represents a connection to the card reader. Its value is returned from native method call.
     * Value will be 0 (zero) if there is no active connection to the {@linkplain CardReader}.
     */
    private int handle;

    /**
     * Name of the card reader for which this object was instantiated.
     */
    private final String name;

    /**
     * Creates a {@linkplain CardReader} for the given name.
     *
     * @param name name of the card reader
     */
    public CardReader(String name) {
	// Rejecting null or empty here means connect() never sends an empty reader name to native
	// code.
	if (name == null || name.length() == 0) { throw new IllegalArgumentException("Card reader name must not be null or empty"); }
	this.name = name;
    }

    /**
     * Disconnects the reader if the operation failed because the card was removed.
     *
     * @param data to verify
     */
    private void checkToDisconnectReader(Result data) {

	// Only SMARTCARD_REMOVED triggers the disconnect, and other errors keep the handle. A failing
	// disconnect is only printed, so the caller still gets the original error from
	// ToolkitAssert.success.
	if (data.isError() && ErrorCode.SMARTCARD_REMOVED.getCode() == data.getStatus()) {
	    try {
		/* Disconnect read if card is removed. */
		disconnect();
	    } catch (ToolkitException e) {
		e.printStackTrace();
	    }
	}
    }

    /**
     * Parse the EF data and returns the result as a string.
     *
     * @param efData the EF data
     * @throws ToolkitException If SDK operation fails
     */
    public static String parseEFData(byte[] efData) throws ToolkitException {
	// Static, so parsing needs no connection or handle.
	ToolkitAssert.notNullOrEmpty(efData, "EFData");
	Result result = CardReaderJNI.parseEFData(efData);
	ToolkitAssert.success(result);
	return result.getStringData();
    }

    /**
     * Authenticate the data / verify.
     *
     * @param requestId the request ID
     * @param fingerIndex finger type
     * @param fingerId finger ID
     * @return response
     * @throws ToolkitException If SDK operation fails
     */
    public ToolkitResponse authenticateBiometricOnServer(String requestId, FingerIndex fingerIndex, int fingerId)
	    throws ToolkitException {
	ToolkitAssert.connected(this);
	ToolkitAssert.notNullOrEmpty(requestId, "Request Id");
	// The stored handle is passed as is. It is whatever value connect() last saved.
	Result result = CardReaderJNI.verifyBiometric(handle, requestId, fingerIndex.getIndex(), fingerId);
	checkToDisconnectReader(result);
	ToolkitAssert.success(result);
	return new ToolkitResponse(result.getStringData());
    }

    /**
     * Authenticate the card and real time biometric.
     *
     * @param requestId the Id of the request
     * @param fingerIndex finger type
     * @param fingerId finger id
     * @return the authentication data
     * @throws ToolkitException If SDK operation fails
     */
    public ToolkitResponse authenticateCardAndBiometric(String requestId, FingerIndex fingerIndex, int fingerId)
	    throws ToolkitException {
	ToolkitAssert.connected(this);
	ToolkitAssert.notNullOrEmpty(requestId, "Request Id");
	Result result = CardReaderJNI.authenticateCardAndBiometric(handle, requestId, fingerIndex.getIndex(), fingerId);
	checkToDisconnectReader(result);
	ToolkitAssert.success(result);
	/* Convert to java object and return */
	return new ToolkitResponse(result.getStringData());
    }

    /**
     * Authenticate the pin.
     *
     * @param encodedPin the encoded PIN
     * @return data used for authentication
     * @throws ToolkitException If SDK operation fails
     */
    public ToolkitResponse authenticatePin(String encodedPin) throws ToolkitException {
	ToolkitAssert.notNullOrEmpty(encodedPin, "Encoded Pin");
	ToolkitAssert.connected(this);
	// verifyPIN takes no handle. The connection assert is the only link to this reader.
	Result temp = CardReaderJNI.verifyPIN(encodedPin);
	checkToDisconnectReader(temp);
	ToolkitAssert.success(temp);
	/* Convert to java object and return */
	return new ToolkitResponse(temp.getStringData());
    }

    /**
     * PKI Authentication.
     *
     * @param encodedPin the encoded pin
     * @return the authentication data
     * @throws ToolkitException If SDK operation fails
     */
    public ToolkitResponse authenticatePki(String encodedPin) throws ToolkitException {
	ToolkitAssert.notNullOrEmpty(encodedPin, "Encoded Pin");
	ToolkitAssert.connected(this);
	Result temp = CardReaderJNI.pkiAuth(encodedPin);
	ToolkitAssert.success(temp);
	checkToDisconnectReader(temp);
	/* Convert to java object and return */
	return new ToolkitResponse(temp.getStringData());
    }

    /**
     * Checks the status of the card and returns {@link ToolkitResponse} with complete card
     * status. This method requires that card is connected.
     *
     * @param requestIdentifier ID of the current request that is being submitted to this API method
     * @return {@link ToolkitResponse} with complete card details
     * @throws ToolkitException If there is some error in communicating to card or device.
     */
    public ToolkitResponse checkCardStatus(String requestIdentifier) throws ToolkitException {
	ToolkitAssert.notNullOrEmpty(requestIdentifier, "Request ID");
	ToolkitAssert.connected(this);
	final Result response = CardReaderJNI.checkCardSatus(handle, requestIdentifier);
	checkToDisconnectReader(response);
	ToolkitAssert.success(response);
	return new ToolkitResponse(response.getStringData());
    }

    /**
     * Establish connection with the card reader. An existing connection is closed first.
     *
     * @throws ToolkitException If SDK call fails to connect to the {@linkplain CardReader}.
     */
    public void connect() throws ToolkitException {
	// Reconnecting drops the old handle first. If that disconnect throws, no new connection is
	// attempted.
	if (isConnected()) {
	    /* Reader is already connected. Disconnect the reader before opening the new connection. */
	    disconnect();
	}
	final Result result = CardReaderJNI.connect(this.name);
	ToolkitAssert.success(result);
	Console.d("Card handle " + result.getIntData());
	// The handle is stored only after success. A native handle of 0 would make the reader look
	// disconnected.
	this.handle = result.getIntData();
    }

    /**
     * Closes connection with the card reader.
     *
     * @throws ToolkitException If SDK call fails to disconnect from the {@linkplain CardReader}.
     */
    public void disconnect() throws ToolkitException {
	// Throws when not connected, so a second disconnect in a row fails.
	ToolkitAssert.connected(this);
	Result result = CardReaderJNI.disConnect(this.handle);
	ToolkitAssert.success(result);
	// Reset only after the native call succeeds. On failure the old handle is kept and
	// isConnected() stays true.
	this.handle = DISCONNECTED_HANDLE_VALUE;
    }

    /**
     * Get card serial number.
     *
     * @return card number
     * @throws ToolkitException If SDK call fails
     */
    public String getCardSerialNumber() throws ToolkitException {
	Result result = CardReaderJNI.getCSN(handle);
	checkToDisconnectReader(result);
	ToolkitAssert.success(result);// check error
	return result.getStringData();
    }

    /**
     * Retrieves card version.
     *
     * @return card version
     * @throws ToolkitException If SDK call fails
     */
    public int getCardVersion() throws ToolkitException {
	Result result = CardReaderJNI.getCardVersion(handle);
	ToolkitAssert.success(result);
	return result.getCardVersion();
    }

    /**
     * Retrieves the indices and fingerprint ids of the two fingerprint templates stored in the card.
     *
     * @return an array of two {@linkplain FingerData} objects, or an empty array if no data is available.
     * @throws ToolkitException If SDK call fails.
     */
    public FingerData[] getFingerData() throws ToolkitException {
	ToolkitAssert.connected(this);
	Result result = CardReaderJNI.getFingerIndex(handle);
	ToolkitAssert.success(result);
	checkToDisconnectReader(result);
	// Expected format is four comma-separated integers, index then id for each finger. For
	// example, "3,12,7,4" gives (3,12) and (7,4). A null or blank payload, or any other field
	// count, returns the shared empty array.
	if (result.getStringData() == null || result.getStringData().isEmpty()) {
	    return EMPTY_FINGER_DATA_ARRAY;
	} else {
	    String s = new String(result.getStringData());
	    if (s.trim().isEmpty()) { return EMPTY_FINGER_DATA_ARRAY; }
	    // split() drops trailing empty fields, so "3,12,7," has three parts and returns the empty
	    // array.
	    String[] split = s.split(",");
	    if (split.length != 4) { return EMPTY_FINGER_DATA_ARRAY; }
	    // A non-numeric or space-padded field, such as "3, 12,7,4", throws NumberFormatException
	    // rather than ToolkitException.
	    FingerData fingerData1 = new FingerData(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
	    FingerData fingerData2 = new FingerData(Integer.parseInt(split[2]), Integer.parseInt(split[3]));
	    return new FingerData[] { fingerData1, fingerData2 };
	}
    }

    /**
     * Getter for the name of the {@linkplain CardReader}.
     *
     * @return name of the {@linkplain CardReader}.
     */
    public String getName() {
	return this.name;
    }

    /**
     * PKI certificates.
     *
     * @param msisdn the encoded pin
     * @return the pki certificates
     * @throws ToolkitException If SDK operation fails
     */
    public CardCertificates getPkiCertificates(String msisdn) throws ToolkitException {
	ToolkitAssert.notNullOrEmpty(msisdn, "Encoded Pin");
	ToolkitAssert.connected(this);
	// This native call takes no handle. The connection assert only checks this object's state.
	Result result = CardReaderJNI.exportPKICertificates(msisdn);
	checkToDisconnectReader(result);
	ToolkitAssert.success(result);
	/* Convert to java object and return */
	return new CardCertificates(result.getStringData());
    }

    /**
     * Check card genuineness.
     *
     * @return response with the result of the genuineness check
     * @throws ToolkitException If SDK operation fails
     */
    public ToolkitResponse isCardGenuine() throws ToolkitException {
	ToolkitAssert.connected(this);
	final Result result = CardReaderJNI.isCardGenuine(handle);
	checkToDisconnectReader(result);
	ToolkitAssert.success(result);
	return new ToolkitResponse(result.getStringData());
    }

    /**
     * Checks if this {@linkplain CardReader} has an active connection.
     *
     * @return true if this {@linkplain CardReader} is connected, false otherwise.
     */
    public boolean isConnected() {
	return this.handle != DISCONNECTED_HANDLE_VALUE;
    }

    /**
     * Prepare request.
     *
     * @param requestIdentifier ID of the request for which request is being constructed.
     * @throws ToolkitException If request preparation fails.
     */
    public String prepareRequest(String requestIdentifier) throws ToolkitException {
	ToolkitAssert.notNullOrEmpty(requestIdentifier, "Request ID");
	ToolkitAssert.connected(this);
	// The native signature takes the request ID first and the handle second.
	final Result result = CardReaderJNI.prepareRequest(requestIdentifier, this.handle);
	checkToDisconnectReader(result);
	ToolkitAssert.success(result);
	return result.getStringData();
    }

    /**
     * Read family book.
     *
     * @param msisdn the encoded pin
     * @return the family book
     * @throws ToolkitException If SDK operation fails
     */
    public CardFamilyBookData readFamilyBook(String msisdn) throws ToolkitException {
	ToolkitAssert.notNullOrEmpty(msisdn, "Encoded Pin");
	ToolkitAssert.connected(this);
	Result result = CardReaderJNI.readFamilyBook(msisdn);
	checkToDisconnectReader(result);
	ToolkitAssert.success(result);
	// The native Result carries a string form and an ASCII-encoded XML form, and both are passed
	// to the data model.
	return new CardFamilyBookData(result.getStringData(), result.getAsciEncodedXmlString());
    }

    /**
     * Retrieves public data of the card from the card reader.
     *
     * @param requestIdentifier ID of the request for retrieving card data.
     * @param codeEf whether to read the code data
     * @param dataEf whether to read the personal data
     * @param personalAddressEf whether to read the personal address
     * @param residenseAddressEf whether to read the residential address
     * @param isAuth whether the data is to be authenticated
     * @return {@linkplain CardPublicData} object containing the card data.
     * @throws ToolkitException If reading the data fails.
     */
    public CardPublicData readPublicData(String requestIdentifier, boolean codeEf, boolean dataEf, boolean personalAddressEf,
	    boolean residenseAddressEf, boolean isAuth) throws ToolkitException {
	ToolkitAssert.notNullOrEmpty(requestIdentifier, "Request ID");
	ToolkitAssert.connected(this);
	final Result result = CardReaderJNI.readPublicData(this.handle, requestIdentifier, codeEf, dataEf, personalAddressEf,
		residenseAddressEf, isAuth);
	checkToDisconnectReader(result);
	ToolkitAssert.success(result);
	// As in readFamilyBook, both the string payload and the ASCII-encoded XML payload are passed
	// to the data model.
	return new CardPublicData(result.getStringData(), result.getAsciEncodedXmlString());
    }

    /**
     * Read public data ef.
     *
     * @param eftype the eftype
     * @param isAuth the is auth
     * @return the byte[]
     * @throws ToolkitException If SDK call fails
     */
    public byte[] readPublicDataEF(int eftype, boolean isAuth) throws ToolkitException {
	ToolkitAssert.connected(this);
	// Values 1 to 8 map to a PublicDataEFType. Any other eftype leaves 0, which is still sent to
	// native code.
	int constantForEFType = 0;
	switch (eftype) {
	    case 1:
		constantForEFType = PublicDataEFType.IDN_CN.getValue();
		break;
	    case 2:
		constantForEFType = PublicDataEFType.ROOT_CERTIFICATE.getValue();
		break;
	    case 3:
		constantForEFType = PublicDataEFType.NON_MODIFIABLE_DATA.getValue();
		break;
	    case 4:
		constantForEFType = PublicDataEFType.MODIFIABLE_DATA.getValue();
		break;
	    case 5:
		constantForEFType = PublicDataEFType.PHOTOGRAPHY.getValue();
		break;
	    case 6:
		constantForEFType = PublicDataEFType.SIGNATURE_IMAGE.getValue();
		break;
	    case 7:
		constantForEFType = PublicDataEFType.HOME_ADDRESS.getValue();
		break;
	    case 8:
		constantForEFType = PublicDataEFType.WORK_ADDRESS.getValue();
		break;
	    default:
		break;
	}
	// isAuth is sent as the native parameter named isDec.
	Result result = CardReaderJNI.readPublicDataEF(handle, constantForEFType, isAuth);
	checkToDisconnectReader(result);
	ToolkitAssert.success(result);
	return result.getByteData();
    }

    /**
     * Reset pin without biometric authentication.
     *
     * @param msisdn the encoded pin
     * @return the response
     * @throws ToolkitException If SDK operation fails
     */
    public ToolkitResponse resetPINWithoutAuthenticateBiometric(String msisdn) throws ToolkitException {
	// Only the argument is checked here. There is no connection assert and no handle.
	ToolkitAssert.notNullOrEmpty(msisdn, "pin");
	Result temp = CardReaderJNI.resetPINWithoutAuthenticateBiometric(msisdn);
	checkToDisconnectReader(temp);
	ToolkitAssert.success(temp);
	// A null or empty native payload yields the no-argument ToolkitResponse instead of one built
	// from an empty string.
	if (temp.getStringData() == null || temp.getStringData().isEmpty()) {
	    return new ToolkitResponse();
	} else {
	    return new ToolkitResponse(temp.getStringData());
	}
    }

    /**
     * Reset pin.
     *
     * @param encodedPin the encoded pin
     * @param data the data
     * @param fingerType the finger type
     * @return the response
     * @throws ToolkitException If SDK operation fails
     */
    public ToolkitResponse resetPin(String encodedPin, FingerData data, int fingerType) throws ToolkitException {
	ToolkitAssert.notNullOrEmpty(encodedPin, "Encoded Pin");
	ToolkitAssert.connected(this);
	// data is dereferenced without an assert, so a null FingerData throws NullPointerException.
	Result temp = CardReaderJNI.pinReset(data.getFingerIndex().getIndex(), encodedPin, fingerType, data.getFingerId());
	checkToDisconnectReader(temp);
	ToolkitAssert.success(temp);
	if (temp.getStringData() == null || temp.getStringData().isEmpty()) {
	    return new ToolkitResponse();
	} else {
	    return new ToolkitResponse(temp.getStringData());
	}
    }

    /**
     * Sets NFC authentication parameters to the {@linkplain CardReader}.
     *
     * @param cardNumber Card number of the ID card.
     * @param dateOfBirth Date of birth of the card holder.
     * @param expiryDate Expiry date of the ID card.
     * @throws ToolkitException If parameters can not be set.
     */
    public void setNfcAuthenticationParameters(String cardNumber, String dateOfBirth, String expiryDate) throws ToolkitException {
	ToolkitAssert.notNullOrEmpty(cardNumber, "Card Number");
	ToolkitAssert.notNullOrEmpty(dateOfBirth, "Date of Birth");
	ToolkitAssert.notNullOrEmpty(expiryDate, "Expiry Date");
	ToolkitAssert.connected(this);
	// Mode 0 sends the card number, birth date and expiry date with no MRZ. The MRZ overload uses
	// mode 1 and sends these three as empty strings.
	Result result = CardReaderJNI.setBACParams(handle, cardNumber, dateOfBirth, expiryDate, null, 0);
	checkToDisconnectReader(result);
	ToolkitAssert.success(result);
    }

    /**
     * Sign challenge.
     *
     * @param data the data
     * @param isHashed the is hashed
     * @param encodedPin the encoded pin
     * @return the signature response
     * @throws ToolkitException If SDK operation fails
     */
    public SignatureResponse signChallenge(byte[] data, boolean isHashed, String encodedPin) throws ToolkitException {
	ToolkitAssert.notNullOrEmpty(encodedPin, "Encoded Pin");
	ToolkitAssert.notNullOrEmpty(data, "Data to be signed");
	ToolkitAssert.connected(this);
	Result result;
	// isHashed only selects the mode flag. The bytes are passed unchanged either way.
	if (isHashed) {
	    result = CardReaderJNI.signChallenge(encodedPin, data, ToolkitConstants.HASHED_DATA.getIndex());
	} else {
	    result = CardReaderJNI.signChallenge(encodedPin, data, ToolkitConstants.PLAIN_DATA.getIndex());
	}
	checkToDisconnectReader(result);
	ToolkitAssert.success(result);
	return new SignatureResponse(result.getStringData());
    }

    /**
     * Sign data.
     *
     * @param data the data
     * @param isHashed the is hashed
     * @param encodedPin the encoded pin
     * @return the signature response
     * @throws ToolkitException If SDK operation fails
     */
    public SignatureResponse signData(byte[] data, boolean isHashed, String encodedPin) throws ToolkitException {
	ToolkitAssert.notNullOrEmpty(encodedPin, "Encoded Pin");
	ToolkitAssert.notNullOrEmpty(data, "Data to be signed");
	ToolkitAssert.connected(this);
	Result result;
	if (isHashed) {
	    result = CardReaderJNI.signData(encodedPin, data, ToolkitConstants.HASHED_DATA.getIndex());
	} else {
	    result = CardReaderJNI.signData(encodedPin, data, ToolkitConstants.PLAIN_DATA.getIndex());
	}
	checkToDisconnectReader(result);
	ToolkitAssert.success(result);
	return new SignatureResponse(result.getStringData());
    }

    /**
     * Unblock pin.
     *
     * @param encodedPin the encodedPin
     * @param data the data
     * @param fingerType the finger type
     * @return the response
     * @throws ToolkitException If SDK operation fails
     */
    public ToolkitResponse unblockPin(String encodedPin, FingerData data, int fingerType) throws ToolkitException {
	ToolkitAssert.notNullOrEmpty(encodedPin, "New PIN");
	ToolkitAssert.connected(this);
	// As in resetPin, a null FingerData throws NullPointerException before any native call.
	Result temp = CardReaderJNI.unblockPin(encodedPin, data.getFingerIndex().getIndex(), data.getFingerId(), fingerType);
	checkToDisconnectReader(temp);
	ToolkitAssert.success(temp);
	if (temp.getStringData() == null || temp.getStringData().isEmpty()) {
	    return new ToolkitResponse();
	} else {
	    return new ToolkitResponse(temp.getStringData());
	}
    }

    /**
     * Verify signature.
     *
     * @param originalData the original data
     * @param isHashed the is hashed
     * @param signedData the signed data
     * @param certificate the certificate
     * @throws ToolkitException If SDK operation fails
     */
    public void verifySignature(byte[] originalData, boolean isHashed, byte[] signedData, byte[] certificate)
	    throws ToolkitException {
	ToolkitAssert.notNullOrEmpty(originalData, "Original Data");
	ToolkitAssert.notNullOrEmpty(signedData, "Signature");
	ToolkitAssert.notNullOrEmpty(certificate, "Certificate");
	ToolkitAssert.connected(this);
	// The lengths always cover whole arrays, so no offset or sub-range can be passed.
	int lData = originalData.length;
	int lSignedData = signedData.length;
	int lcertificate = certificate.length;
	Result result;
	if (isHashed) {
	    result = CardReaderJNI.verifySignature(originalData, lData, signedData, lSignedData, certificate, lcertificate,
		    ToolkitConstants.HASHED_DATA.getIndex());
	} else {
	    result = CardReaderJNI.verifySignature(originalData, lData, signedData, lSignedData, certificate, lcertificate,
		    ToolkitConstants.PLAIN_DATA.getIndex());
	}
	checkToDisconnectReader(result);
	ToolkitAssert.success(result);
    }

    /**
     * Sets NFC authentication parameters to the {@linkplain CardReader}.
     *
     * @param mrz the Card Machine readable value.
     * @throws ToolkitException If parameters can not be set.
     */
    public void setNfcAuthenticationParameters(String mrz) throws ToolkitException {
	ToolkitAssert.notNullOrEmpty(mrz, "MRZ Data");
	ToolkitAssert.connected(this);
	// Mode 1 uses only the MRZ, so the card-number, birth and expiry fields are sent as empty
	// strings.
	Result result = CardReaderJNI.setBACParams(handle, EMPTY_STRING, EMPTY_STRING, EMPTY_STRING, mrz, 1);
	ToolkitAssert.success(result);
	checkToDisconnectReader(result);
    }
}
