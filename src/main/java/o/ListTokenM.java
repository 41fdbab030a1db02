package o;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Type token of ImuData.m (List<Double>) for generated Gson adapters. */
final class ListTokenM extends TypeToken<List<Double>> {
}
