// Stand-in for the Google/Huawei services adapter's pair box (org.xms.g.utils.XBox): holds the Google and Huawei objects.
package org.xms.g.utils;

public class XBox {
  private final Object gInstance;
  private final Object hInstance;

  public XBox(Object gInstance, Object hInstance) {
    this.gInstance = gInstance;
    this.hInstance = hInstance;
  }

  public Object getGInstance() {
    return gInstance;
  }

  public Object getHInstance() {
    return hInstance;
  }
}
