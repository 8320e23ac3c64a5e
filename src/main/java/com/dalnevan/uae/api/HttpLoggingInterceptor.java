/*
 * Writes a trace of each HTTP exchange to a Logger2 sink, by default AppLogger under the tag
 * Retrofit, at a chosen level of detail. NONE passes the request through untouched. BASIC logs the
 * request and status lines with sizes and timing, HEADERS adds every header, and BODY adds the
 * decoded request and response bodies. Response bodies are buffered in full and read from a copy,
 * so the caller still receives the whole body. ApiClient2 installs it as a network interceptor at
 * level NONE.
 */
package com.dalnevan.uae.api;

import com.dalnevan.uae.util.AppLogger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public final class HttpLoggingInterceptor implements Interceptor {
    /**
     * Fallback charset for bodies whose content type is missing or names no charset.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final Logger2 logger;
    private volatile Level level;

    public interface Logger2 {
        Logger2 DEFAULT = new Logger2() {
            @Override
            public void log(String message) {
                AppLogger.logDebugWithTag("Retrofit", message);
            }
        };

        void log(String message);
    }

    /**
     * Each level adds to the one before it: intercept treats BODY as also logging headers, and
     * HEADERS as also logging the basic lines.
     */
    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY;

        private Level() {
        }
    }

    public HttpLoggingInterceptor() {
        this.level = Level.NONE;
        this.logger = Logger2.DEFAULT;
    }

    public HttpLoggingInterceptor(Logger2 logger) {
        this.level = Level.NONE;
        this.logger = logger;
    }

    /**
     * level is first set to NONE and then overwritten, so the object ends at the given level. A
     * null argument would leave level null, which intercept handles like BASIC, since null matches
     * none of NONE, HEADERS or BODY.
     */
    public HttpLoggingInterceptor(Level level) {
        this.level = Level.NONE;
        this.logger = Logger2.DEFAULT;
        this.level = level;
    }

    public HttpLoggingInterceptor(Logger2 logger, Level level) {
        this.level = Level.NONE;
        this.logger = logger;
        this.level = level;
    }

    /**
     * Every protocol other than HTTP/1.0, including HTTP/2, is shown as HTTP/1.1.
     */
    private static String protocolName(Protocol protocol) {
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }

    /**
     * For example, path /plans with query id=5 gives "/plans?id=5", and without a query just
     * "/plans"; both parts stay percent-encoded.
     */
    private static String requestLine(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        return query != null ? path + '?' + query : path;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Copied into a local once, so the whole exchange is logged at a single level.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        } else {
            boolean logBody = level == Level.BODY;
            boolean logHeaders = logBody || level == Level.HEADERS;
            RequestBody requestBody = request.body();
            boolean hasRequestBody = requestBody != null;
            Connection connection = chain.connection();
            // chain.connection() is null when this runs as an application interceptor, and
            // HTTP/1.1 is then assumed. As a network interceptor, as ApiClient2 installs it, a
            // connection is available.
            Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
            String requestStartMessage = "--> " + request.method() + ' ' + requestLine(request.url()) + ' ' + protocolName(protocol);
            // contentLength is -1 when the length is unknown, so this line can read "(-1-byte
            // body)".
            if (!logHeaders && hasRequestBody) {
                requestStartMessage = requestStartMessage + " (" + requestBody.contentLength() + "-byte body)";
            }

            this.logger.log(requestStartMessage);
            if (logHeaders) {
                Headers headers = request.headers();
                int i = 0;

                for(int count = headers.size(); i < count; ++i) {
                    this.logger.log(headers.name(i) + ": " + headers.value(i));
                }

                String end = "--> END " + request.method();
                if (logBody && hasRequestBody) {
                    // The body is written once into a memory buffer for the log, apart from the
                    // write that sends it.
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    Charset charset = UTF8;
                    okhttp3.MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        // charset(UTF8) returns the charset named in the content type, or UTF-8
                        // when none is named.
                        charset = contentType.charset(UTF8);
                    }

                    this.logger.log("-");
                    this.logger.log(buffer.readString(charset));
                    end = end + " (" + requestBody.contentLength() + "-byte body)";
                } else if (logBody) {
                    this.logger.log("-");
                    this.logger.log("--No Request Body--");
                }

                this.logger.log(end);
            }

            long startNs = System.nanoTime();
            Response response = chain.proceed(request);
            // Measured until chain.proceed returns with the response headers; reading the body
            // happens later and is not included.
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
            ResponseBody responseBody = response.body();
            this.logger.log("<-- " + protocolName(response.protocol()) + ' ' + response.code() + ' ' + response.message() + " (" + tookMs + "ms" + (!logHeaders?", " + responseBody.contentLength() + "-byte body":"") + ')');
            if (logHeaders) {
                Headers headers = response.headers();
                int i = 0;

                for(int count = headers.size(); i < count; ++i) {
                    this.logger.log(headers.name(i) + ": " + headers.value(i));
                }

                String end = "<-- END HTTP";
                if (logBody) {
                    // Buffer the entire body so it can be logged without consuming it
                    BufferedSource source = responseBody.source();
                    // Asking for Long.MAX_VALUE bytes makes the source read to the end of the
                    // stream, so the whole response is held in memory at BODY level.
                    source.request(9223372036854775807L);
                    Buffer buffer = source.buffer();
                    Charset charset = UTF8;
                    okhttp3.MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(UTF8);
                    }

                    this.logger.log("-");
                    if (buffer.size() != 0L) {
                        // Reading from the clone leaves buffer.size() unchanged for the end line
                        // below.
                        this.logger.log(buffer.clone().readString(charset));
                    } else {
                        this.logger.log("--No Response Body--");
                    }

                    end = "<-- END HTTP (" + buffer.size() + "-byte body)";
                }

                String cacheLogStatement = " (";
                // A response with a cacheResponse is logged as cached, and any other as fresh from
                // the network.
                if (response.cacheResponse() != null) {
                    cacheLogStatement = cacheLogStatement + "Cached Response";
                } else {
                    cacheLogStatement = cacheLogStatement + "Network Fresh Response";
                }

                cacheLogStatement = cacheLogStatement + ")";
                end = end + cacheLogStatement;
                this.logger.log(end);
            }

            return response;
        }
    }
}
