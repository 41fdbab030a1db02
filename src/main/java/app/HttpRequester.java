package app;

import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;

import o.HttpResponse;

/**
 * Posts JSON, with optional picture parts, to a server URL.
 */
public interface HttpRequester {
    HttpResponse post(String url, String json, ArrayList<Pair<String, String>> images, String token, int timeout) throws IOException;
}
