package app;

import android.util.Pair;

import java.io.File;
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

public final class DefaultHttpRequester implements HttpRequester {
    public static HttpResult get(String url, int connectTimeout, int readTimeout, String token) {
        NetClient.Builder builder = new NetClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.connectTimeoutMillis = NetUtil.checkDuration("timeout", connectTimeout, unit);
        long readTimeoutMillis = readTimeout;
        TimeUnit unit1 = TimeUnit.MILLISECONDS;
        builder.readTimeoutMillis = NetUtil.checkDuration("timeout", readTimeoutMillis, unit1);
        TimeUnit unit2 = TimeUnit.MILLISECONDS;
        builder.writeTimeoutMillis = NetUtil.checkDuration("timeout", readTimeoutMillis, unit2);
        TimeUnit unit3 = TimeUnit.MILLISECONDS;
        // The whole call may take twice the connect timeout.
        builder.callTimeoutMillis = NetUtil.checkDuration("timeout", connectTimeout << 1, unit3);
        NetClient.Builder configured = builder.addInterceptor(new GetRequestInterceptor());
        try {
            SSLContext instance = SSLContext.getInstance("SSL");
            TrustManager[] managers = new TrustManager[1];
            TrustManagerHolder.ensureLoaded();
            managers[0] = TrustManagerHolder.trustManager;
            instance.init(null, managers, new SecureRandom());
            SSLSocketFactory socketFactory = instance.getSocketFactory();
            TrustManagerHolder.ensureLoaded();
            configured.sslSocketFactory(socketFactory, TrustManagerHolder.trustManager);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        NetClient client = new NetClient(configured);
        NetRequest.Builder requestBuilder = new NetRequest.Builder();
        if (!TextUtil.isEmpty(token)) {
            String authorization = new StringBuilder("EVOLVETOKEN ").append(token).toString();
            NetHeaders.Builder headers = requestBuilder.headers;
            HeaderUtil.add(headers, "authorization", authorization);
        }
        NetUrl requestUrl = NetUrl.Companion.get(RequestUtil.canonicalUrl(url));
        requestBuilder.url = requestUrl;
        NetRequest request = new NetRequest(requestBuilder);
        HttpResult result;
        try (NetResponse response = ((NetCall) new RealNetCall(client, request, false)).execute()) {
            result = new HttpResult();
            result.statusCode = response.code;
            result.body = response.body.string();
        }
        return result;
    }

    @Override
    public final HttpResult post(String url, String json, ArrayList<Pair<String, String>> images, String token, int timeout)
            throws MalformedURLException {
        NetClient.Builder builder = new NetClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.connectTimeoutMillis = NetUtil.checkDuration("timeout", 5000L, unit);
        long timeoutMillis = timeout;
        TimeUnit unit1 = TimeUnit.MILLISECONDS;
        builder.readTimeoutMillis = NetUtil.checkDuration("timeout", timeoutMillis, unit1);
        TimeUnit unit2 = TimeUnit.MILLISECONDS;
        builder.writeTimeoutMillis = NetUtil.checkDuration("timeout", timeoutMillis, unit2);
        NetClient.Builder configured = builder.addInterceptor(new PostRequestInterceptor());
        try {
            SSLContext instance = SSLContext.getInstance("SSL");
            TrustManager[] managers = new TrustManager[1];
            TrustManagerHolder.ensureLoaded();
            managers[0] = TrustManagerHolder.trustManager;
            instance.init(null, managers, new SecureRandom());
            SSLSocketFactory socketFactory = instance.getSocketFactory();
            TrustManagerHolder.ensureLoaded();
            configured.sslSocketFactory(socketFactory, TrustManagerHolder.trustManager);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        NetClient client = new NetClient(configured);
        if (TextUtil.isEmpty(URI.create(url).getHost())) {
            throw new MalformedURLException("the host name could not be parsed");
        }
        RequestContent body;
        if (images != null && images.size() > 0) {
            // Multipart form: the JSON part followed by one part per existing image file.
            NetHeaders.Builder jsonHeaders = new NetHeaders.Builder();
            HeaderUtil.add(jsonHeaders, "Content-Disposition", "form-data; name=json");
            HeaderUtil.add(jsonHeaders, "authorization", "EVOLVETOKEN YOUR_API_TOKEN");
            MultipartContent.Part jsonPart = MultipartContent.Part.create(HeaderUtil.build(jsonHeaders),
                    RequestContent.fromString(json, ContentType.parse("application/json")));
            MultipartContent.Builder multipart = new MultipartContent.Builder();
            ((Collection) multipart.parts).add(jsonPart);
            for (Pair<String, String> pair : images) {
                File file = new File(ImageStore.directory(), pair.first);
                if (file.exists()) {
                    String fileName = pair.first;
                    RequestContent imageBody = RequestContent.fromFile(file,
                            ContentType.parse("image/png"));
                    StringBuilder disposition = new StringBuilder();
                    disposition.append("form-data; name=");
                    MultipartContent.Companion.appendQuotedString(disposition, "part_image");
                    if (fileName != null) {
                        disposition.append("; filename=");
                        MultipartContent.Companion.appendQuotedString(disposition, fileName);
                    }
                    String contentDisposition = disposition.toString();
                    NetHeaders.Builder partHeaders = new NetHeaders.Builder();
                    HeaderUtil.checkName("Content-Disposition");
                    HeaderUtil.addLenient(partHeaders, "Content-Disposition", contentDisposition);
                    MultipartContent.Part imagePart = MultipartContent.Part.Companion.create(HeaderUtil.build(partHeaders),
                            imageBody);
                    ((Collection) multipart.parts).add(imagePart);
                }
            }
            ContentType formType = MultipartContent.FORM;
            if (!Objects.equals(formType.type, "multipart")) {
                StringBuilder message = new StringBuilder("multipart != ").append(formType);
                throw new IllegalArgumentException(message.toString());
            }
            multipart.type = formType;
            if (((Collection) multipart.parts).isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.");
            }
            body = new MultipartContent(multipart.boundary, multipart.type,
                    NetUtil.toImmutableList(multipart.parts));
        } else {
            body = RequestContent.fromString(json, ContentType.parse("application/json"));
        }
        NetRequest.Builder requestBuilder = new NetRequest.Builder();
        NetUrl requestUrl = NetUrl.Companion.get(RequestUtil.canonicalUrl(url));
        requestBuilder.url = requestUrl;
        RequestUtil.method(requestBuilder, "POST", body);
        if (!TextUtil.isEmpty(token)) {
            String authorization = new StringBuilder("EVOLVETOKEN ").append(token).toString();
            NetHeaders.Builder headers = requestBuilder.headers;
            HeaderUtil.add(headers, "authorization", authorization);
        }
        NetRequest request = new NetRequest(requestBuilder);
        HttpResult result = new HttpResult();
        try (NetResponse response = ((NetCall) new RealNetCall(client, request, false)).execute()) {
            int code = response.code;
            result.body = response.body.string();
            result.statusCode = code;
        }
        LogUtil.debug(new StringBuilder("Http.postRequest = ").append(result.statusCode).toString());
        return result;
    }
}
