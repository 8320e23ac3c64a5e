// Stands in for the UAE PASS SDK's request filter (absent from the tree's copy of the SDK).
package ae.sdg.libraryuaepass.network;

import okhttp3.Request;

/** Told of each request before it is sent. */
public interface RequestListener {
    void onRequest(Request request);
}
