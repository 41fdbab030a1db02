/*
 * Subclasses TypeToken so that the full type List<Double> stays available to Gson at runtime.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DoubleValuesToken extends TypeToken<List<Double>> {
}
