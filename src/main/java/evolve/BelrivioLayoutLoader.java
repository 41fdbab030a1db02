package evolve;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.belrivio.core.shared.layout.BelrivioLayout;
import com.belrivio.core.shared.layout.DeviceLayout;
import com.belrivio.core.shared.layout.DeviceLayouts;
import com.belrivio.core.shared.layout.Screen;
import com.belrivio.core.shared.layout.StaticElements;
import com.belrivio.core.shared.layout.View;
import com.belrivio.core.shared.layout.element.Battery;
import com.belrivio.core.shared.layout.element.BatteryPercent;
import com.belrivio.core.shared.layout.element.Button;
import com.belrivio.core.shared.layout.element.Cell;
import com.belrivio.core.shared.layout.element.Charging;
import com.belrivio.core.shared.layout.element.HorizontalLine;
import com.belrivio.core.shared.layout.element.Rectangle;
import com.belrivio.core.shared.layout.element.StatusBar;
import com.belrivio.core.shared.layout.element.Variable;
import com.belrivio.core.shared.layout.element.VerticalLine;

import o.LayoutParser;
import o.Logger;
import o.ViewRegistry;
import o.Task;

/**
 * Parses HS 50 layout XML (a BelrivioLayout root whose elements carry a name attribute) and sets
 * it on a display, with values for the named elements.
 */
public final class BelrivioLayoutLoader {
    /**
     * Bit of mask that marks force as not given, so it takes its default, true.
     */
    private static final int FORCE_DEFAULT = 4;

    /**
     * Parses the layout with the app's layout parser and sets it with its values. A layout that
     * does not parse fails the task.
     */
    public static Task<BelrivioLayout> setLayout(BelrivioDisplay display, String layoutXml, Map info, boolean force, int mask) {
        if ((mask & FORCE_DEFAULT) != 0) {
            force = true;
        }
        BelrivioLayout layout;
        try {
            layout = (BelrivioLayout) new LayoutParser(ViewRegistry.INSTANCE).parse(layoutXml);
        } catch (Exception e) {
            Task<BelrivioLayout> failed = new Task<>();
            failed.fail(e);
            return failed;
        }
        Logger.debug("BelrivioLayoutLoader.setLayout() Setting layout " + layout + " with infos " + info);
        Map<String, String> values = new LinkedHashMap<>();
        for (Object key : info.keySet()) {
            Object value = info.get(key);
            values.put(String.valueOf(key), value == null ? "" : value.toString());
        }
        return display.setLayout(layout, values, force);
    }

    static {
        // Initializing the view classes registers their element names.
        Object[] views = {View.Companion, BelrivioLayout.Companion, DeviceLayouts.Companion, DeviceLayout.Companion,
                Screen.Companion, StaticElements.Companion, Cell.Companion, Variable.Companion, Button.Companion,
                BatteryPercent.Companion, HorizontalLine.Companion, VerticalLine.Companion, Rectangle.Companion,
                Battery.Companion, Charging.Companion, StatusBar.Companion};
    }

    /**
     * One element of a layout: its name, attributes, text and children.
     */
    public static final class Layout {
        public final String elementName;
        public final Map<String, String> attributes = new LinkedHashMap<>();
        public final List<Layout> children = new ArrayList<>();
        public String text = "";

        Layout(String elementName) {
            this.elementName = elementName;
        }

        public String name() {
            return attributes.get("name");
        }

        public static Layout parse(String xml) throws Exception {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            List<Layout> stack = new ArrayList<>();
            Layout root = null;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    Layout element = new Layout(parser.getName());
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        element.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    if (stack.isEmpty()) {
                        root = element;
                    } else {
                        stack.get(stack.size() - 1).children.add(element);
                    }
                    stack.add(element);
                } else if (event == XmlPullParser.TEXT && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).text += parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    stack.remove(stack.size() - 1);
                }
            }
            if (root == null || !"BelrivioLayout".equals(root.elementName)) {
                throw new IllegalArgumentException("Not a BelrivioLayout: " + (root == null ? "empty" : root.elementName));
            }
            return root;
        }

        /**
         * Writes the layout as XML, with the value of each named element in values as its text.
         */
        public String render(Map<String, String> values) {
            StringBuilder out = new StringBuilder();
            render(values, out);
            return out.toString();
        }

        private void render(Map<String, String> values, StringBuilder out) {
            out.append('<').append(elementName);
            for (Map.Entry<String, String> attribute : attributes.entrySet()) {
                out.append(' ').append(attribute.getKey()).append("=\"").append(escape(attribute.getValue())).append('"');
            }
            out.append('>');
            String name = name();
            out.append(escape(name != null && values.containsKey(name) ? values.get(name) : text));
            for (Layout child : children) {
                child.render(values, out);
            }
            out.append("</").append(elementName).append('>');
        }

        private static String escape(String s) {
            return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        }

        @Override
        public String toString() {
            return "BelrivioLayout(name=" + name() + ",version=" + attributes.get("version") + ")";
        }
    }
}
