// Stand-in for Huawei HMS Map Kit's map (com.huawei.hms.maps.HuaweiMap): no Huawei services here, only the callback types.
package com.huawei.hms.maps;

public abstract class HuaweiMap {
  public interface InfoWindowAdapter {}

  public interface OnMarkerClickListener {}
}
