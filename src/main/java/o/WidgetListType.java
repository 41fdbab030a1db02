package o;

import com.google.gson.reflect.TypeToken;
import com.symbol.zebrahud.ScreenData;

import java.util.List;

/** Type token of ScreenData.widgets (List<ScreenData.Widget>) for generated Gson adapters. */
final class WidgetListType extends TypeToken<List<ScreenData.Widget>> {
}
