// Stand-in for Huawei HMS Site Kit's search service (com.huawei.hms.site.api.SearchService): no Huawei services here, every query fails.
package com.huawei.hms.site.api;

import com.huawei.hms.site.api.model.QuerySuggestionRequest;
import com.huawei.hms.site.api.model.QuerySuggestionResponse;
import com.huawei.hms.site.api.model.SearchStatus;

public class SearchService {
  public void querySuggestion(QuerySuggestionRequest request, SearchResultListener<QuerySuggestionResponse> listener) {
    listener.onSearchError(new SearchStatus("907135000", "HMS Core not available"));
  }
}
