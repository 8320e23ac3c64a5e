/*
 * The possible values of a toolkit response's ResponseStatus element.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

public enum ResponseStatus {
	SUCCESS, CLIENTERROR, SERVERERROR
}
