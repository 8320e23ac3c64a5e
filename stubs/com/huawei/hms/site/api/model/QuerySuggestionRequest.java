// Stand-in for Huawei HMS Site Kit's QuerySuggestionRequest.
package com.huawei.hms.site.api.model;

public class QuerySuggestionRequest {
  private Integer radius;
  private String query;
  private String countryCode;

  public Integer getRadius() {
    return radius;
  }

  public void setRadius(Integer radius) {
    this.radius = radius;
  }

  public String getQuery() {
    return query;
  }

  public void setQuery(String query) {
    this.query = query;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }
}
