package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Type token of ImuData.q (List<Double>) for generated Gson adapters. */
final class ListTokenQ extends TypeToken<List<Double>> {
}
