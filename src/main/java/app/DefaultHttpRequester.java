/*
 * Sends GET and POST requests through OkHttp and returns each response's status code and body text
 * as an HttpResponse. Each call builds its own client with millisecond timeouts and a request
 * interceptor. It also installs an SSL socket factory made from the trust manager that
 * SslContextHolder exposes. POST sends either a plain JSON body or a multipart form that adds
 * image files from PictureDirectory. A non-empty token adds an authorization header built from it.
 */
package app;

import android.util.Pair;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import o.HexStrings;
import o.HttpResponse;
import o.Logger;
import o.PictureDirectory;
import o.SslContextHolder;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class DefaultHttpRequester implements HttpRequester {
    /**
     * Blocks until the response arrives. Read and write timeouts both use readTimeout, and the
     * call timeout is derived from connectTimeout: for example, 3000 gives a 6000 ms limit for the
     * whole call. A non-2xx status is returned as is rather than thrown.
     */
    public static HttpResponse get(String url, int connectTimeout, int readTimeout, String token) throws IOException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.connectTimeout(connectTimeout, unit);
        long readTimeoutMillis = readTimeout;
        TimeUnit unit1 = TimeUnit.MILLISECONDS;
        builder.readTimeout(readTimeoutMillis, unit1);
        TimeUnit unit2 = TimeUnit.MILLISECONDS;
        builder.writeTimeout(readTimeoutMillis, unit2);
        TimeUnit unit3 = TimeUnit.MILLISECONDS;
        // The whole call may take twice the connect timeout.
        builder.callTimeout(connectTimeout << 1, unit3);
        OkHttpClient.Builder configured = builder.addInterceptor(new GetRequestInterceptor());
        try {
            // The context gets no key managers and a single trust manager read from
            // SslContextHolder's static field.
            SSLContext instance = SSLContext.getInstance("SSL");
            TrustManager[] managers = new TrustManager[1];
            SslContextHolder.getInstance();
            managers[0] = SslContextHolder.trustManager;
            instance.init(null, managers, new SecureRandom());
            SSLSocketFactory socketFactory = instance.getSocketFactory();
            SslContextHolder.getInstance();
            configured.sslSocketFactory(socketFactory, SslContextHolder.trustManager);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        OkHttpClient client = configured.build();
        Request.Builder requestBuilder = new Request.Builder();
        // Without a token the request is sent with no authorization header.
        if (!HexStrings.isNullOrEmpty(token)) {
            String authorization = new StringBuilder("EVOLVETOKEN ").append(token).toString();
            Request.Builder headers = requestBuilder;
            headers.addHeader("authorization", authorization);
        }
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse.
        HttpUrl requestUrl = HttpUrl.get(url);
        requestBuilder.url(requestUrl);
        Request request = requestBuilder.build();
        HttpResponse result;
        // Try-with-resources closes the response after the whole body has been read into a string.
        try (Response response = client.newCall(request).execute()) {
            result = new HttpResponse();
            result.statusCode = response.code();
            result.body = response.body().string();
        }
        return result;
    }

    /**
     * The connect timeout is fixed at 5000 ms, and timeout drives both read and write. For
     * example, 10000 gives 10 s each. No call timeout is set here.
     */
    @Override
    public final HttpResponse post(String url, String json, ArrayList<Pair<String, String>> images, String token, int timeout)
            throws IOException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.connectTimeout(5000L, unit);
        long timeoutMillis = timeout;
        TimeUnit unit1 = TimeUnit.MILLISECONDS;
        builder.readTimeout(timeoutMillis, unit1);
        TimeUnit unit2 = TimeUnit.MILLISECONDS;
        builder.writeTimeout(timeoutMillis, unit2);
        OkHttpClient.Builder configured = builder.addInterceptor(new PostRequestInterceptor());
        try {
            SSLContext instance = SSLContext.getInstance("SSL");
            TrustManager[] managers = new TrustManager[1];
            SslContextHolder.getInstance();
            managers[0] = SslContextHolder.trustManager;
            instance.init(null, managers, new SecureRandom());
            SSLSocketFactory socketFactory = instance.getSocketFactory();
            SslContextHolder.getInstance();
            configured.sslSocketFactory(socketFactory, SslContextHolder.trustManager);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        OkHttpClient client = configured.build();
        // Rejects a URL that has no host before any body is built. URI.create itself throws
        // IllegalArgumentException on invalid syntax.
        if (HexStrings.isNullOrEmpty(URI.create(url).getHost())) {
            throw new MalformedURLException("the host name could not be parsed");
        }
        RequestBody body;
        // A null or empty image list sends the JSON as the whole body.
        if (images != null && images.size() > 0) {
            // Multipart form: the JSON part followed by one part per existing image file.
            Headers.Builder jsonHeaders = new Headers.Builder();
            jsonHeaders.add("Content-Disposition", "form-data; name=json");
            // This header belongs to the JSON part only and has fixed text, independent of the
            // token argument.
            jsonHeaders.add("authorization", "EVOLVETOKEN YOUR_API_TOKEN");
            MultipartBody.Part jsonPart = MultipartBody.Part.create(jsonHeaders.build(),
                    RequestBody.create(json, MediaType.parse("application/json")));
            MultipartBody.Builder multipart = new MultipartBody.Builder();
            multipart.addPart(jsonPart);
            for (Pair<String, String> pair : images) {
                // pair.first is a file name resolved inside PictureDirectory.get(). pair.second is
                // not read here.
                File file = new File(PictureDirectory.get(), pair.first);
                // Missing files are skipped silently. If none exist, the form carries only the
                // JSON part.
                if (file.exists()) {
                    String fileName = pair.first;
                    // Every image is labelled image/png whatever its file extension.
                    RequestBody imageBody = RequestBody.create(file,
                            MediaType.parse("image/png"));
                    // form-data; name="part_image"; filename="<fileName>"
                    MultipartBody.Part imagePart = MultipartBody.Part.createFormData("part_image", fileName, imageBody);
                    multipart.addPart(imagePart);
                }
            }
            MediaType formType = MultipartBody.FORM;
            // Sets the multipart/form-data content type.
            multipart.setType(formType);
            body = multipart.build();
        } else {
            body = RequestBody.create(json, MediaType.parse("application/json"));
        }
        Request.Builder requestBuilder = new Request.Builder();
        HttpUrl requestUrl = HttpUrl.get(url);
        requestBuilder.url(requestUrl);
        requestBuilder.method("POST", body);
        if (!HexStrings.isNullOrEmpty(token)) {
            String authorization = new StringBuilder("EVOLVETOKEN ").append(token).toString();
            Request.Builder headers = requestBuilder;
            headers.addHeader("authorization", authorization);
        }
        Request request = requestBuilder.build();
        HttpResponse result = new HttpResponse();
        // The status code and body are copied before the response is closed.
        try (Response response = client.newCall(request).execute()) {
            int code = response.code();
            result.body = response.body().string();
            result.statusCode = code;
        }
        // Logs only the status code, after the response is closed.
        Logger.debug(new StringBuilder("Http.postRequest = ").append(result.statusCode).toString());
        return result;
    }
}
