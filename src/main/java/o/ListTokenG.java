package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Type token of ImuData.g (List<Double>) for generated Gson adapters. */
final class ListTokenG extends TypeToken<List<Double>> {
}
