/*
 * Lists the public-data elementary files, each paired with a fixed number from 1 to 8 that
 * getValue returns.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

public enum PublicDataEFType {
	IDN_CN(1), ROOT_CERTIFICATE(2), NON_MODIFIABLE_DATA(3), MODIFIABLE_DATA(4), PHOTOGRAPHY(5), SIGNATURE_IMAGE(6), HOME_ADDRESS(
			7), WORK_ADDRESS(8);

	int value;

	private PublicDataEFType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
