package ae.emiratesid.idcard.toolkit.datamodel;

import ae.emiratesid.idcard.toolkit.ToolkitException;
import ae.emiratesid.idcard.toolkit.internal.XmlUtil;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * This class wraps the Family Book Data fetched from ID Card
 */
public class CardFamilyBookData extends ToolkitResponse {
  private final HeadOfFamily headOfFamily;
  private final List<Wife> wives;
  private final List<Child> children;

  /**
   * Reads the FamilyBook element. Wives and children arrive inside WifeData and ChildData
   * containers, and each child element of a container becomes one entry.
   */
  public CardFamilyBookData(String responseXML, String responseSignature) throws ToolkitException {
    super(responseXML, responseSignature);
    Element familyBook = getResponseDataElement();
    ToolkitXmlDataObject.Assert.elementTagNameEquals(familyBook, "FamilyBook");
    // Several WifeData or ChildData containers all append to the same list, in document order.
    List<Wife> wives = new ArrayList<>();
    List<Child> children = new ArrayList<>();
    // Stays null if no HeadOfFamily element is present. A repeated one replaces the earlier.
    HeadOfFamily headOfFamily = null;

    for (Element e : XmlUtil.getChildElements(familyBook)) {
      switch (e.getTagName()) {
        case "WifeData":
          for (Element wife : XmlUtil.getChildElements(e)) {
            wives.add(new Wife(wife));
          }
          break;
        case "HeadOfFamily":
          headOfFamily = new HeadOfFamily(e);
          break;
        case "ChildData":
          for (Element child : XmlUtil.getChildElements(e)) {
            children.add(new Child(child));
          }
          break;
      }
    }
    this.headOfFamily = headOfFamily;
    // Both lists always exist, so callers get an empty read-only list rather than null when a
    // container is missing.
    this.wives = Collections.unmodifiableList(wives);
    this.children = Collections.unmodifiableList(children);
  }

  /**
   * Returns list of children
   *
   * @return an unmodifiable List of Child objects.
   */
  public List<Child> getChildren() {
    return this.children;
  }

  /**
   * Returns the national ID holder data
   *
   * @return Head of family information
   */
  public HeadOfFamily getHeadOfFamily() {
    return this.headOfFamily;
  }

  /**
   * Returns list of wives
   *
   * @return an unmodifiable List of Wife objects.
   */
  public List<Wife> getWives() {
    return this.wives;
  }
}
