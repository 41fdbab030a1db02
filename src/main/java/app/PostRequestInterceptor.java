package app;

import java.io.IOException;

import o.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each POST the requester sends and the status it gets back.
 */
final class PostRequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        Logger.debug("Http.post " + request.url() + " = " + response.code());
        return response;
    }
}
