// Stand-in for Huawei HMS Site Kit's QuerySuggestionResponse.
package com.huawei.hms.site.api.model;

import java.util.ArrayList;
import java.util.List;

public class QuerySuggestionResponse {
  private final List<Site> sites = new ArrayList<>();

  public List<Site> getSites() {
    return sites;
  }
}
