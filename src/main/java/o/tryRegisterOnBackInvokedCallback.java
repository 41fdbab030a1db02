/*
 * Toolbar4 subclass built from a Toolbar3, an Event and a Version. Its read method builds a
 * ToolbarApi33Impl whose text is "-", then a value derived from the toolbar, then
 * RemoteActionCompatParcelizer.
 */
package o;

import com.belrivio.core.shared.mellanor.event.Event;
import com.belrivio.core.shared.util.Version;

public final class tryRegisterOnBackInvokedCallback extends Toolbar4<scheduleShow> {
    public tryRegisterOnBackInvokedCallback(Toolbar3 toolbar, Event event, Version version) {
        // Java requires the super call to come first, so event.onConnectionSuspended is read
        // before the checks below run on event.
        super((ensureSpinner) new updateHomeAccessibility(event, null, 2, null), event.onConnectionSuspended, new ToolbarApi33Impl((byte) 6), version, null, 16, null);
        KotlinIntrinsics.read(toolbar, "");
        KotlinIntrinsics.read(event, "");
        KotlinIntrinsics.read(version, "");
        this.asBinder = toolbar;
    }

    @Override
    public final ToolbarApi33Impl read() {
        StringBuilder sb = new StringBuilder("-");
        Toolbar3 toolbar = this.asBinder;
        // When toolbar is null, StringBuilder appends the text "null", so the result starts with
        // "-null".
        String text = sb.append(toolbar != null ? setTitleMarginEnd.read(toolbar.onTransact, 2) : null).append(RemoteActionCompatParcelizer).toString();
        ToolbarApi33Impl.read unused = ToolbarApi33Impl.read;
        setTitleTextAppearance appearance = ((ToolbarApi33Impl.read) null).read();
        KotlinIntrinsics.read((Object) text, "");
        KotlinIntrinsics.read(appearance, "");
        return new ToolbarApi33Impl(text, appearance).asInterface(read_4);
    }
}
