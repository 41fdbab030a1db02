/*
 * Formats an HTTP/1.1 request line as "METHOD target HTTP/1.1". A plain-HTTP request sent through
 * an HTTP proxy uses the full URL as its target. Every other request uses only the encoded path
 * and query.
 */
package o

import java.net.Proxy
import okhttp3.HttpUrl as Url
import okhttp3.Request

public object RequestLine {
    @JvmStatic
    public fun requestLine(request: Request, proxyType: Proxy.Type): String {
        val includeAuthorityInRequestLine: Boolean =
            !request.url.isHttps && (proxyType == Proxy.Type.HTTP)
        if (includeAuthorityInRequestLine) {
            return StringBuilder().append(request.method).append(' ').append(
                request.url
            ).append(" HTTP/1.1").toString()
        } else {
            return StringBuilder().append(request.method).append(' ').append(
                requestPath(request.url)
            ).append(" HTTP/1.1").toString()
        }
    }

    @JvmStatic
    public fun requestPath(url: Url): String {
        val path: String = url.encodedPath
        val query: String? = url.encodedQuery
        // Path /a/b with query x=1 gives /a/b?x=1, and a null query gives just /a/b. An empty but
        // non-null query still adds a trailing '?'.
        return if (query != null) StringBuilder().append(path).append('?').append(
            query
        ).toString() else path
    }

}
