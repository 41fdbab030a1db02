/*
 * Reads and writes a Hud.HudDeviceInfo as a structured object. onTransact writes eight string
 * fields and two Integer dimensions, each preceded by a numeric id emitted through the
 * getSuggestionRowLayout writer. asBinder reads fields in whatever order they arrive, turning each
 * into an int through the JsonFieldIdReader converter and dispatching on it in a switch. Both
 * directions share the post factory, which supplies the adapter for the Integer fields, and a null
 * object maps to a null token both ways.
 */
package o;

import com.symbol.zebrahud.Hud;

import java.io.IOException;

public final class getBottom extends ForwardingListenerDisallowIntercept implements isQueryRefinementEnabled {
    /**
     * Shared by both directions to look up the Integer adapter.
     */
    private post factory;
    /**
     * Used only when reading, to turn each incoming field into the int the switch matches.
     */
    private JsonFieldIdReader converter;
    /**
     * Used only when writing, to emit each field's id before its value.
     */
    private getSuggestionRowLayout writer;

    public getBottom(post factory, final JsonFieldIdReader converter, final getSuggestionRowLayout writer) {
        this.factory = factory;
        this.converter = converter;
        this.writer = writer;
    }

    @Override
    public final void onTransact(setWeightSum out, Object obj) throws IOException {
        // A null object is written as a single out.RemoteActionCompatParcelizer call with no
        // object bracket.
        if (obj == null) {
            out.RemoteActionCompatParcelizer();
            return;
        }
        Hud.HudDeviceInfo info = (Hud.HudDeviceInfo) obj;
        post factory = this.factory;
        getSuggestionRowLayout writer = this.writer;
        // asBinder here and read at the end bracket the ten fields; each is written as its id
        // followed by its value, and string fields go straight to out.asInterface even when null.
        out.asBinder();
        String value = info.bootloaderVersion;
        writer.onTransact(out, 31);
        out.asInterface(info.bootloaderVersion);
        value = info.deviceId;
        writer.onTransact(out, 59);
        out.asInterface(info.deviceId);
        Integer dimension = info.displayHeight;
        writer.onTransact(out, 39);
        Class<Integer> integerClass = Integer.class;
        dimension = info.displayHeight;
        // The adapter is chosen from factory using both Integer.class and the current value, and
        // that adapter then writes the value.
        getSuggestionsAdapter.asBinder(factory, integerClass, dimension).onTransact(out, dimension);
        dimension = info.displayWidth;
        writer.onTransact(out, 45);
        integerClass = Integer.class;
        dimension = info.displayWidth;
        getSuggestionsAdapter.asBinder(factory, integerClass, dimension).onTransact(out, dimension);
        value = info.firmwareVersion;
        writer.onTransact(out, 46);
        out.asInterface(info.firmwareVersion);
        value = info.hardwareVersion;
        writer.onTransact(out, 54);
        out.asInterface(info.hardwareVersion);
        value = info.manufacturer;
        writer.onTransact(out, 34);
        out.asInterface(info.manufacturer);
        value = info.modelId;
        writer.onTransact(out, 10);
        out.asInterface(info.modelId);
        value = info.modelName;
        writer.onTransact(out, 40);
        out.asInterface(info.modelName);
        value = info.serialNumber;
        writer.onTransact(out, 24);
        out.asInterface(info.serialNumber);
        out.read();
    }

    @Override
    public final Object asBinder(final JsonTokenReader in) {
        // A null token at the start is consumed and yields null instead of an object.
        if (in.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.NULL) {
            in.RatingCompat();
            return null;
        }
        Hud.HudDeviceInfo info = new Hud.HudDeviceInfo();
        post factory = this.factory;
        JsonFieldIdReader converter = this.converter;
        // Called before the loop, with asInterface after it, bracketing the field loop that runs
        // while write() is true.
        in.RemoteActionCompatParcelizer();
        while (in.write()) {
            // The switch cases must match the converter's numbering, which differs from the
            // writer's: bootloaderVersion is written with 31 but matched as 13 here.
            int i = converter.asBinder(in);
            int j;
            // j is 1 when the next token carries a value and 0 when it is the NULL token.
            if (in.MediaBrowserCompatSearchResultReceiver() != LinearLayoutCompatInspectionCompanion.NULL) {
                j = 1;
            } else {
                j = 0;
            }
            // A present value is read directly; a null value is set and then consumed after the switch
            switch (i) {
                case 3:
                    if (j != 0) {
                        // A BOOLEAN token is stored as text via Boolean.toString, so true becomes
                        // "true"; any other token is read as a string, and continue skips the call
                        // after the switch.
                        info.modelId = (in.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.BOOLEAN ? Boolean.toString(in.IconCompatParcelizer()) : in.MediaBrowserCompatItemReceiver());
                        continue;
                    }
                    info.modelId = null;
                    // The same clear-then-break pattern repeats in all ten cases, so a null input
                    // always leaves the field null rather than unchanged.
                    break;
                case 11:
                    if (j != 0) {
                        info.hardwareVersion = (in.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.BOOLEAN ? Boolean.toString(in.IconCompatParcelizer()) : in.MediaBrowserCompatItemReceiver());
                        continue;
                    }
                    info.hardwareVersion = null;
                    break;
                case 13:
                    if (j != 0) {
                        info.bootloaderVersion = (in.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.BOOLEAN ? Boolean.toString(in.IconCompatParcelizer()) : in.MediaBrowserCompatItemReceiver());
                        continue;
                    }
                    info.bootloaderVersion = null;
                    break;
                case 29:
                    if (j != 0) {
                        info.deviceId = (in.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.BOOLEAN ? Boolean.toString(in.IconCompatParcelizer()) : in.MediaBrowserCompatItemReceiver());
                        continue;
                    }
                    info.deviceId = null;
                    break;
                case 31:
                    if (j != 0) {
                        info.modelName = (in.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.BOOLEAN ? Boolean.toString(in.IconCompatParcelizer()) : in.MediaBrowserCompatItemReceiver());
                        continue;
                    }
                    info.modelName = null;
                    break;
                case 33:
                    if (j != 0) {
                        info.firmwareVersion = (in.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.BOOLEAN ? Boolean.toString(in.IconCompatParcelizer()) : in.MediaBrowserCompatItemReceiver());
                        continue;
                    }
                    info.firmwareVersion = null;
                    break;
                case 45:
                    if (j != 0) {
                        // Integer fields are read through the adapter factory returns for
                        // Integer.class, not from the token directly.
                        info.displayWidth = ((Integer) factory.asInterface(LinearLayoutCompatDividerMode.asInterface(Integer.class)).asBinder(in));
                        continue;
                    }
                    info.displayWidth = null;
                    break;
                case 48:
                    if (j != 0) {
                        info.serialNumber = (in.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.BOOLEAN ? Boolean.toString(in.IconCompatParcelizer()) : in.MediaBrowserCompatItemReceiver());
                        continue;
                    }
                    info.serialNumber = null;
                    break;
                case 51:
                    if (j != 0) {
                        info.manufacturer = (in.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.BOOLEAN ? Boolean.toString(in.IconCompatParcelizer()) : in.MediaBrowserCompatItemReceiver());
                        continue;
                    }
                    info.manufacturer = null;
                    break;
                case 60:
                    if (j != 0) {
                        info.displayHeight = ((Integer) factory.asInterface(LinearLayoutCompatDividerMode.asInterface(Integer.class)).asBinder(in));
                        continue;
                    }
                    info.displayHeight = null;
                    break;
                default:
                    // An id with no case has its value skipped via RatingCompat, so unknown fields
                    // don't stop the read.
                    in.RatingCompat();
                    continue;
            }
            in.MediaBrowserCompatMediaItem();
        }
        in.asInterface();
        // Fields absent from the input keep whatever new Hud.HudDeviceInfo() set them to.
        return info;
    }
}
