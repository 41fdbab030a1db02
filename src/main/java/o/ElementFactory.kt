/*
 * Keeps a table from lower-cased element names to view factories and builds a NavButtonView from a
 * name, its children, attributes and text. The init block touches the built-in layout classes so
 * their companions are initialized before any lookup. register and create both lower-case the name
 * with the default locale, so lookups ignore case.
 */
package o

import com.belrivio.core.shared.layout.DeviceLayout
import com.belrivio.core.shared.layout.DeviceLayouts
import com.belrivio.core.shared.layout.BelrivioLayout
import com.belrivio.core.shared.layout.Screen
import com.belrivio.core.shared.layout.StaticElements
import com.belrivio.core.shared.layout.View
import com.belrivio.core.shared.layout.element.Battery
import com.belrivio.core.shared.layout.element.BatteryPercent
import com.belrivio.core.shared.layout.element.Button
import com.belrivio.core.shared.layout.element.Cell
import com.belrivio.core.shared.layout.element.Charging
import com.belrivio.core.shared.layout.element.HorizontalLine
import com.belrivio.core.shared.layout.element.Icon
import com.belrivio.core.shared.layout.element.Rectangle
import com.belrivio.core.shared.layout.element.ScanResult
import com.belrivio.core.shared.layout.element.StatusBar
import com.belrivio.core.shared.layout.element.Variable
import com.belrivio.core.shared.layout.element.VerticalLine
import java.util.Locale

object ElementFactory {
    /**
     * Backing table keyed by lower-cased name; registering an existing key again replaces its
     * earlier factory.
     */
    private val factories = ClassRegistry<ViewState<Map<String, String>, Iterable<NavButtonView>, String, NavButtonView>>()

    // Initializes the companions of the built-in layout classes.
    init {
        Cell
        Battery
        Charging
        BelrivioLayout
        DeviceLayouts
        DeviceLayout
        Screen
        StaticElements
        Variable
        Battery
        BatteryPercent
        Icon
        Button
        View
        ScanResult
        HorizontalLine
        VerticalLine
        StatusBar
        Rectangle
    }

    @JvmStatic
    fun create(name: String, children: Iterable<NavButtonView>, attributes: Map<String, String>, text: String): NavButtonView {
        // Uses the same default-locale lower-casing as register, so "Button" and "BUTTON" both
        // become the key "button".
        val key = name.lowercase(Locale.getDefault())
        // An unknown name throws LayoutException instead of returning null.
        val state = factories.map[key] ?: throw LayoutException("Could not find View $name. Did you forget to call ElementFactory.registerClass?")
        // The factory takes its arguments as attributes, children, then text, which differs from
        // this method's parameter order.
        return state.create(attributes, children, text)
    }

    @JvmStatic
    fun register(name: String, state: ViewState<Map<String, String>, Iterable<NavButtonView>, String, NavButtonView>) {
        factories.map[name.lowercase(Locale.getDefault())] = state
    }
}
