/*
 * Carries the outcome of one toolkit operation: a status where 0 means success, plus whichever
 * payload the operation filled in as bytes, an int, decoded strings or validation fields. Setters
 * that take byte arrays decode them into Strings with the platform default charset.
 * ToolkitAssert.success reads status, intData, message and stringData from an instance to decide
 * whether to throw and what.
 */
package ae.emiratesid.idcard.toolkit.internal;

public final class Result {

	public static final int DSS_ERROR = 0;
	/**
	 * Marks an int with no value; ToolkitAssert.success and XmlUtil's int readers use -1 to mean
	 * absent.
	 */
	public static final int NO_VALUE = -1;
	private static final int SUCCESS_STATUS = 0;
	private static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
	private int status;
	/**
	 * Starts as an empty array rather than null, so getByteData returns a zero-length array until
	 * setByteData is called.
	 */
	private byte[] byteData = EMPTY_BYTE_ARRAY;
	/**
	 * Defaults to 0, not NO_VALUE, so an error Result whose intData was never set takes the first
	 * throwing branch in ToolkitAssert.success.
	 */
	private int intData;
	private String stringData;
	private String asciEncodedXmlString;
	private String message;
	//validation fields
	private byte[] timestamp;
	private byte[] service;
	private byte[] action;
	private byte[] requestID;
	private byte[] correlationID;
	private byte[] nonce;
	private byte[] idNumber;
	private int cardVersion;
	private byte[] cardNumber;
	private byte[] cardSerialNumber;
	private byte[] fullName;
	private byte[] nationality;
	private byte[] dateOfBirth;
	private byte[] gender;
	private byte[] cardExpiryDate;
	private byte[] documentType;
	private byte[] issuedCountry;
	private int validityInterval;
	private int validationStatus;
	private byte[] validationMessage;
	private String modulus;
	private String exponent;

	public void asciEncodedXmlString(byte[] result) {
		// The bytes are decoded with the platform default charset.
		this.asciEncodedXmlString = new String(result);
	}

	public byte[] getAction() {
		return this.action;
	}

	public String getAsciEncodedXmlString() {
		return this.asciEncodedXmlString;
	}

	public byte[] getByteData() {
		return this.byteData;
	}

	public byte[] getCardExpiryDate() {
		return this.cardExpiryDate;
	}

	public byte[] getCardNumber() {
		return this.cardNumber;
	}

	public byte[] getCardSerialNumber() {
		return this.cardSerialNumber;
	}

	public int getCardVersion() {
		return this.cardVersion;
	}

	public byte[] getCorrelationID() {
		return this.correlationID;
	}

	public byte[] getDateOfBirth() {
		return this.dateOfBirth;
	}

	public byte[] getDocumentType() {
		return this.documentType;
	}

	public String getExponent() {
		return this.exponent;
	}

	public byte[] getFullName() {
		return this.fullName;
	}

	public byte[] getGender() {
		return this.gender;
	}

	public int getIntData() {
		return this.intData;
	}

	public byte[] getIssuedCountry() {
		return this.issuedCountry;
	}

	public String getMessage() {
		return this.message;
	}

	public String getModulus() {
		return this.modulus;
	}

	public byte[] getNationality() {
		return this.nationality;
	}

	public byte[] getNonce() {
		return this.nonce;
	}

	public byte[] getRequestID() {
		return this.requestID;
	}

	public byte[] getService() {
		return this.service;
	}

	public int getStatus() {
		return status;
	}

	public String getStringData() {
		return this.stringData;
	}

	public byte[] getTimestamp() {
		return this.timestamp;
	}

	public byte[] getValidationMessage() {
		return validationMessage;
	}

	public int getValidationStatus() {
		return validationStatus;
	}

	public int getValidityInterval() {
		return this.validityInterval;
	}

	public byte[] getiDNumber() {
		return this.idNumber;
	}

	/**
	 * Any nonzero status, including a negative one, is an error, so isError and isSuccess always
	 * give opposite answers.
	 */
	public boolean isError() {
		return this.status != SUCCESS_STATUS;
	}

	public boolean isSuccess() {
		return this.status == SUCCESS_STATUS;
	}

	public void setByteData(byte[] data) {
		this.byteData = data;
	}

	public void setExponent(byte[] exponent) {
		this.exponent = new String(exponent);
	}

	public void setIntData(int intData) {
		this.intData = intData;
	}

	public void setMessage(byte[] message) {
		// Null and zero-length input both leave message null, so an empty array never becomes an
		// empty string; ToolkitAssert.success relies on this null to fall back to
		// ErrorCode.UNSPECIFIED.
		if (message == null || message.length <= 0) {
			this.message = null;
			return;
		}
		this.message = new String(message);
	}

	public void setModulus(byte[] modulus) {
		this.modulus = new String(modulus);
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStringData(byte[] data) {
		if (data == null || data.length <= 0) {
			this.stringData = null;
			return;
		}
		this.stringData = new String(data);
	}
}
