/*
 * Fills in standard HTTP headers on an outgoing request, sends it down the chain, and
 * post-processes the response. Body headers are always set from the body. Host, Connection,
 * Accept-Encoding and User-Agent are added only when the caller left them out, and a Cookie header
 * is added whenever the cookie jar has cookies for the URL. After the call, the response headers
 * go back to the jar with the URL. When this code itself asked for gzip and the server replied
 * with gzip, the body is replaced by one read through layoutDependsOn, with an unknown length.
 */
package o;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HeaderInterceptor implements setTransformPivotY {

    /**
     * The jar is asked for cookies before sending and is handed the response headers after the
     * call.
     */
    private final setForceId cookieJar;

    public HeaderInterceptor(setForceId cookieJar) {
        KotlinIntrinsics.read(cookieJar, "");
        this.cookieJar = cookieJar;
    }

    @Override
    public final ConstraintSetConstraintDelta RemoteActionCompatParcelizer(setTransformPivotY.asInterface chain) {
        KotlinIntrinsics.read(chain, "");

        setValidateOnParse request = chain.asInterface();
        setValidateOnParse.asInterface requestBuilder = new setValidateOnParse.asInterface(request);
        ConstraintSetLayout body = request.read;

        if (body != null) {
            ConstraintSetConstraint contentType = body.asBinder();
            if (contentType != null) {
                requestBuilder.read("Content-Type", contentType.toString());
            }

            // A length of -1 means unknown, so the body is sent chunked and any Content-Length is
            // removed. A known length, such as 120 bytes, gives "Content-Length: 120" and drops
            // Transfer-Encoding, so the two headers never appear together.
            long contentLength = body.RemoteActionCompatParcelizer();
            if (contentLength != -1L) {
                requestBuilder.read("Content-Length", String.valueOf(contentLength));
                requestBuilder.asInterface("Transfer-Encoding");
            } else {
                requestBuilder.read("Transfer-Encoding", "chunked");
                requestBuilder.asInterface("Content-Length");
            }
        }

        if (request.asInterface("Host") == null) {
            // Host is derived from the request URL through writeBaseDimension.read.
            requestBuilder.read("Host", writeBaseDimension.read(request.onConnectionSuspended));
        }

        if (request.asInterface("Connection") == null) {
            requestBuilder.read("Connection", "Keep-Alive");
        }

        // Only a gzip encoding requested here is decoded transparently below.
        boolean transparentGzip = false;
        // If the caller set Accept-Encoding or requested a Range, transparentGzip stays false, and
        // the response body is passed through exactly as received.
        if (request.asInterface("Accept-Encoding") == null && request.asInterface("Range") == null) {
            transparentGzip = true;
            requestBuilder.read("Accept-Encoding", "gzip");
        }

        List<setEditorAbsoluteY> cookies = cookieJar.asInterface(request.onConnectionSuspended);
        // Cookies are joined as name=value pairs separated by "; ". For example, a=1 and b=2 give
        // "a=1; b=2". The index < 0 check catches the counter overflowing.
        if (!cookies.isEmpty()) {
            StringBuilder cookieHeader = new StringBuilder();
            int index = 0;

            for (Object obj : cookies) {
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                setEditorAbsoluteY cookie = (setEditorAbsoluteY) obj;
                if (index > 0) {
                    cookieHeader.append("; ");
                }

                cookieHeader.append(cookie.IconCompatParcelizer);
                cookieHeader.append('=');
                cookieHeader.append(cookie.write);
                index++;
            }

            String cookieHeaderValue = cookieHeader.toString();
            KotlinIntrinsics.onTransact(cookieHeaderValue, "");
            requestBuilder.read("Cookie", cookieHeaderValue);
        }

        if (request.asInterface("User-Agent") == null) {
            requestBuilder.read("User-Agent", "okhttp/5.0.0-alpha.10");
        }

        setValidateOnParse networkRequest = new setValidateOnParse(requestBuilder);
        ConstraintSetConstraintDelta networkResponse = chain.asBinder(networkRequest);

        // Response cookies are stored under the network request's URL before the response is
        // rebuilt.
        StateSetState.asInterface(cookieJar, networkRequest.onConnectionSuspended, networkResponse.onConnected);

        KotlinIntrinsics.read(networkResponse, "");
        ConstraintSetConstraintDelta.asBinder responseBuilder =
                new ConstraintSetConstraintDelta.asBinder(networkResponse);

        KotlinIntrinsics.read(networkRequest, "");
        KotlinIntrinsics.read(responseBuilder, "");

        KotlinIntrinsics.read(networkRequest, "");
        // The rebuilt response records the rewritten request, so it reflects the headers actually
        // sent, not the caller's original ones.
        responseBuilder.setInternalConnectionCallback = networkRequest;

        // All three conditions must hold: this code added gzip, the server's Content-Encoding
        // equals "gzip" ignoring case, and StateSetState.read accepts the response.
        if (transparentGzip
                && "gzip".equalsIgnoreCase(ConstraintSetConstraintDelta.asBinder(networkResponse, "Content-Encoding"))
                && StateSetState.read(networkResponse)) {

            printDelta responseBody = networkResponse.onTransact;
            if (responseBody != null) {
                layoutDependsOn gzipSource = new layoutDependsOn(responseBody.asInterface());
                setTransformPivotX.RemoteActionCompatParcelizer encodingHeaders =
                        networkResponse.onConnected.RemoteActionCompatParcelizer();
                KotlinIntrinsics.read((Object) "Content-Encoding", "");
                setTransformPivotX.RemoteActionCompatParcelizer encodingValue =
                        ConstraintSetTransform.asBinder(encodingHeaders, "Content-Encoding");
                KotlinIntrinsics.read((Object) "Content-Length", "");
                // The response headers are rebuilt through ConstraintSetTransform, passing the
                // names Content-Encoding and then Content-Length, because the replaced body no
                // longer matches the received encoding or length.
                responseBuilder.asInterface(
                        ConstraintSetTransform.onTransact(
                                ConstraintSetTransform.asBinder(encodingValue, "Content-Length")
                        )
                );
                String contentType = ConstraintSetConstraintDelta.asBinder(networkResponse, "Content-Type");
                KotlinIntrinsics.read(gzipSource, "");
                CoordinatorLayout1 bufferedSource =
                        (CoordinatorLayout1) new CoordinatorLayoutDispatchChangeEvent(gzipSource);

                // The new body keeps the original Content-Type and reports a length of -1, since
                // the size after wrapping is not known in advance.
                responseBuilder.onTransact(
                        (printDelta) new getKeyline(contentType, -1L, bufferedSource)
                );
            }
        }

        return responseBuilder.asBinder();
    }
}
