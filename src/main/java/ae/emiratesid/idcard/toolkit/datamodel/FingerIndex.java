/*
 * Pairs each finger constant with a fixed integer code.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

public enum FingerIndex{
  NONE(0),
  NO_MEANING(3),
  RIGHT_THUMB(5),
  RIGHT_INDEX(9),
  RIGHT_MIDDLE(13),
  RIGHT_RING(17),
  RIGHT_LITTLE(21),
  LEFT_THUMB(6),
  LEFT_INDEX(10),
  LEFT_MIDDLE(14),
  LEFT_RING(18),
  LEFT_LITTLE(22);

  private final int index;

  FingerIndex(int pIndex){
    this.index = pIndex;
  }

  /**
   * Scans values() in order; a code with no constant, such as 7, yields null rather than an
   * exception.
   */
  static FingerIndex fromIndex(int pIndex){
    for(FingerIndex fi: FingerIndex.values()){
      if(fi.getIndex() == pIndex){
        return fi;
      }
    }
    return null;
  }

  public int getIndex(){
    return this.index;
  }
}
