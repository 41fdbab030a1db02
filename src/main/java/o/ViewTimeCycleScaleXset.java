/*
 * Provides one shared instance whose constructor builds a fresh ExtensionRegistryLite configured
 * by getPaddingTop. It passes that registry and twelve getPaddingTop values to
 * ViewOscillatorRotationYset, sending each value through check first. onTransact turns a
 * basicMeasureWidgets package name into a resource path: the dotted name becomes slash-separated,
 * then a "/" and a file name from builtinsFileName are appended.
 */
package o;

import kotlin.Unit;

public final class ViewTimeCycleScaleXset extends ViewOscillatorRotationYset {
    /**
     * This is the only instance, since the constructor is private.
     */
    public static final ViewTimeCycleScaleXset MediaBrowserCompatCustomActionResultReceiver = new ViewTimeCycleScaleXset();

    private ViewTimeCycleScaleXset() {
        super(init(), check(getPaddingTop.write_2), check(getPaddingTop.asInterface_3),
                check(getPaddingTop.RemoteActionCompatParcelizer_3), check(getPaddingTop.onTransact),
                check(getPaddingTop.onConnected), check(getPaddingTop.onConnectionFailed),
                check(getPaddingTop.IconCompatParcelizer), check(getPaddingTop.asBinder_3),
                check(getPaddingTop.read_4), check(getPaddingTop.onConnectionSuspended_2),
                check(getPaddingTop.MediaBrowserCompatMediaItem), check(getPaddingTop.MediaBrowserCompatItemReceiver));
    }

    /**
     * Builds a fresh ExtensionRegistryLite and lets getPaddingTop configure it before it is handed to the
     * superclass.
     */
    private static ExtensionRegistryLite init() {
        ExtensionRegistryLite direct = ExtensionRegistryLite.RemoteActionCompatParcelizer();
        getPaddingTop.RemoteActionCompatParcelizer(direct);
        Unit unit = Unit.INSTANCE;
        KotlinIntrinsics.onTransact(direct, "");
        return direct;
    }

    // Fails on null, otherwise passes the value through.
    private static <T> T check(T t) {
        KotlinIntrinsics.onTransact(t, "");
        return t;
    }

    private static String builtinsFileName(basicMeasureWidgets widgets) {
        String str;
        KotlinIntrinsics.read(widgets, "");
        // This is the same package string that onTransact uses. When it is empty, the file name is
        // based on "default-package" instead of a name looked up from widgets.
        if (widgets.asBinder.read.isEmpty()) {
            str = "default-package";
        } else {
            KotlinName group = widgets.asBinder.onTransact();
            if (group == null) {
                basicMeasureWidgets.read(9);
            }
            // For a non-empty package, the asBinder string of the name component supplies the base
            // of the file name.
            String str2 = group.asBinder;
            if (str2 == null) {
                KotlinName.asBinder(1);
            }
            KotlinIntrinsics.onTransact(str2, "");
            str = str2;
        }
        // The base name is passed to KotlinIntrinsics.read together with the ".kotlin_builtins"
        // suffix, and that call's result is the file name.
        return KotlinIntrinsics.read(str, (Object) ".kotlin_builtins");
    }

    public final String onTransact(basicMeasureWidgets widgets) {
        KotlinIntrinsics.read(widgets, "");
        StringBuilder sb = new StringBuilder();
        String str = widgets.asBinder.read;
        if (str == null) {
            displayGraph.RemoteActionCompatParcelizer(4);
        }
        if (str == null) {
            basicMeasureWidgets.read(4);
        }
        KotlinIntrinsics.onTransact(str, "");
        String str2 = str;
        KotlinIntrinsics.read((Object) str2, "");
        // Example: "a.b.c" becomes "a/b/c", so the result reads "a/b/c/" followed by the builtins
        // file name.
        String replace = str2.replace('.', '/');
        KotlinIntrinsics.onTransact(replace, "");
        // An empty package leaves only "/" in front of the file name.
        return sb.append(replace).append('/').append(builtinsFileName(widgets)).toString();
    }
}
