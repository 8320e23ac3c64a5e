// Stand-in for Huawei HMS Site Kit's Site.
package com.huawei.hms.site.api.model;

public class Site {
  private String siteId;
  private String name;
  private String formatAddress;
  private Coordinate location;

  public String getSiteId() {
    return siteId;
  }

  public String getName() {
    return name;
  }

  public String getFormatAddress() {
    return formatAddress;
  }

  public Coordinate getLocation() {
    return location;
  }
}
