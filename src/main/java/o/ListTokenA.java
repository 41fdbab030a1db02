package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Type token of ImuData.a (List<Double>) for generated Gson adapters. */
final class ListTokenA extends TypeToken<List<Double>> {
}
