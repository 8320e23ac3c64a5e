/*
 * Reads the device registration ID from a toolkit response whose data element must be
 * DeviceRegistrationID.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

import ae.emiratesid.idcard.toolkit.ToolkitException;

import org.w3c.dom.Element;

public class RegisterDeviceResponse extends ToolkitResponse {

	private final String deviceRegistrationID;

	public RegisterDeviceResponse(String responseXml) throws ToolkitException {
		super(responseXml);
		Element element = getResponseDataElement();
		Assert.elementTagNameEquals(element, "DeviceRegistrationID");
		// The ID is the element's whole text. If it is empty or missing, construction throws
		// IllegalArgumentException.
		String regId = element.getTextContent();
		Assert.notNullOrEmpty(regId, "Device Registration ID");
		this.deviceRegistrationID = regId;
	}

	public String getDeviceRegistrationID() {
		return deviceRegistrationID;
	}

}
