// Stands in for the UAE PASS SDK's request interceptor (absent from the tree's copy of the SDK): basic
// authentication with the client's credentials, extra headers, and listeners of requests and answers.
package ae.sdg.libraryuaepass.network;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BasicAuthInterceptor implements Interceptor {
    /** Told of each answer. */
    public interface ResponseListener {
        void onResponse(Response response);
    }

    private final String credentials;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private ResponseListener responseListener;
    private RequestListener requestListener;

    /** With no user name, no Authorization header is sent. */
    public BasicAuthInterceptor(String username, String password) {
        credentials = username == null ? null : Credentials.basic(username, password == null ? "" : password);
    }

    /** Logging of requests; this stand-in logs nothing. */
    public void setDebug(boolean debug) {
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void removeHeader(String key) {
        headers.remove(key);
    }

    public void clearHeaders() {
        headers.clear();
    }

    public void setResponseListener(ResponseListener listener) {
        responseListener = listener;
    }

    public void setRequestListener(RequestListener listener) {
        requestListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (credentials != null) {
            builder.header("Authorization", credentials);
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        Request request = builder.build();
        if (requestListener != null) {
            requestListener.onRequest(request);
        }
        Response response = chain.proceed(request);
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
        return response;
    }
}
