package ae.emiratesid.idcard.toolkit.datamodel;

/**
 * Class to keep details of Finger Print required for Match On Card functionality from ID Card
 */
public final class FingerData {
  private final int fingerId;
  private final FingerIndex fingerIndex;

  /**
   * Initializes instance.
   *
   * @param pFingerId fingerId fetched from card
   * @param pFingerIndex finger index fetched from card
   */
  public FingerData(int pFingerId, int pFingerIndex) {
    this.fingerId = pFingerId;
    // An index that matches no FingerIndex constant becomes null here. getFingerIndex may then
    // return null while getFingerId still holds the value read from the card.
    this.fingerIndex = FingerIndex.fromIndex(pFingerIndex);
  }

  /**
   * Returns the finger id.
   *
   * @return FingerId as fetched from national ID.
   */
  public int getFingerId() {
    return fingerId;
  }

  /**
   * Returns the finger index.
   *
   * @return The fingerIndex fetched from national ID.
   */
  public FingerIndex getFingerIndex() {
    return fingerIndex;
  }
}
