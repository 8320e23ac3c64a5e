// Stand-in for Huawei HMS Site Kit's SearchServiceFactory (com.huawei.hms.site.api.SearchServiceFactory).
package com.huawei.hms.site.api;

import android.content.Context;

public final class SearchServiceFactory {
  private SearchServiceFactory() {}

  public static SearchService create(Context context, String apiKey) {
    return new SearchService();
  }
}
