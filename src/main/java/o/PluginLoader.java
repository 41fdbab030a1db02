package o;

import com.taltelor.device.plugins.generic.AccessibilityInputInjection;

import common.InputInjector;

/** Finds a plugin by name; the input injector is the accessibility service, null until it connects. */
final class PluginLoader {
    static Object load(String name) {
        return InputInjector.PLUGIN_NAME.equals(name) ? AccessibilityInputInjection.getInstance(EvolveConfig.getInstance()) : null;
    }
}
