/*
 * Extracts signature bytes from a toolkit response whose data element is Signature.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

import ae.emiratesid.idcard.toolkit.ToolkitException;
import ae.emiratesid.idcard.toolkit.util.Base64Utils;

import org.w3c.dom.Element;

public class SignatureResponse extends ToolkitResponse {

	private final byte[] signature;

	public SignatureResponse(String responseXml) throws ToolkitException {
		super(responseXml);
		Element element = getResponseDataElement();
		Assert.elementTagNameEquals(element, "Signature");
		String sign = element.getTextContent();
		Assert.notNullOrEmpty(sign, "Signed Data");
		// Decoded only after the non-empty check, so an empty Signature element fails before
		// decoding.
		signature = Base64Utils.decode(sign);
	}

	/**
	 * Returns the internally held array, so changing it changes this response's signature.
	 */
	public byte[] getSignature() {
		return signature;
	}
}
