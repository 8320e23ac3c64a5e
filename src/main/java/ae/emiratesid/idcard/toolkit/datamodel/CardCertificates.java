/*
 * Parses a toolkit response whose body carries the card's two certificates as Base64 text and
 * keeps them as decoded bytes. The superclass gets only the XML, with no signature, and supplies
 * the body element. The constructor checks that the body's tag is Body, collects the two text
 * values in one pass, then decodes both once the loop ends.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

import ae.emiratesid.idcard.toolkit.ToolkitException;
import ae.emiratesid.idcard.toolkit.internal.XmlUtil;
import ae.emiratesid.idcard.toolkit.util.Base64Utils;

import org.w3c.dom.Element;

/**
 * Class for reading certificates from ID Card
 */
public class CardCertificates extends ToolkitResponse {
  private final byte[] authenticationCertificate;
  private final byte[] signingCertificate;

  public CardCertificates(String responseXML) throws ToolkitException {
    super(responseXML);
    Element body = getBodyElement();
    ToolkitXmlDataObject.Assert.elementTagNameEquals(body, "Body");

    String authenticationCertificateStr = null;
    String signingCertificateStr = null;

    // Other tags are skipped, and a repeated tag overwrites the earlier value, so the last one
    // wins.
    for (Element e : XmlUtil.getChildElements(body)) {
      switch (e.getTagName()) {
        case "AuthenticationCertificate":
          authenticationCertificateStr = e.getTextContent();
          ToolkitXmlDataObject.Assert.notNullOrEmpty(authenticationCertificateStr, "Authentication Certificate");
          break;
        case "SignatureCertificate":
          signingCertificateStr = e.getTextContent();
          ToolkitXmlDataObject.Assert.notNullOrEmpty(signingCertificateStr, "Signing Certificate");
          break;
      }
    }

    // A tag that never appears leaves its string null here, and that null is passed straight to
    // Base64Utils.decode.
    authenticationCertificate = Base64Utils.decode(authenticationCertificateStr);
    signingCertificate = Base64Utils.decode(signingCertificateStr);
  }

  /**
   * Returns Authentication certificate
   *
   * @return Authentication certificate in binary format
   */
  public byte[] getAuthenticationCertificate() {
    return this.authenticationCertificate;
  }

  /**
   * Returns Signing certificate.
   *
   * @return Signing certificate in binary format.
   */
  public byte[] getSigningCertificate() {
    return this.signingCertificate;
  }
}
