/*
 * Converts DeviceInfo objects to and from a token stream in which every field holds a string.
 * onTransact writes a null marker for a null object; otherwise it brackets eight field writes,
 * each an integer id passed to fieldWriter followed by the value. asBinder does the reverse:
 * tokenReader maps each incoming name to an id, and the switch assigns the matching DeviceInfo
 * field. Fields with unknown ids are skipped, which keeps the reader positioned on the next name.
 */
package o;

import com.six15.hudservice.DeviceInfo;

import java.io.IOException;

public final class DeviceInfoAdapter extends ForwardingListenerDisallowIntercept implements isQueryRefinementEnabled {
    private post factory;
    /**
     * Turns each field name read from the stream into the integer id that the switch in asBinder
     * chooses on.
     */
    private JsonFieldIdReader tokenReader;
    /**
     * Writes a field's name from its integer id; onTransact calls it just before writing that
     * field's value.
     */
    private getSuggestionRowLayout fieldWriter;

    public DeviceInfoAdapter(post factory,
                             JsonFieldIdReader tokenReader,
                             getSuggestionRowLayout fieldWriter) {
        this.factory = factory;
        this.tokenReader = tokenReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void onTransact(setWeightSum out, Object value) throws IOException {
        // A null object becomes a single null marker, with no bracketing calls and no fields.
        if (value == null) {
            out.RemoteActionCompatParcelizer();
            return;
        }

        DeviceInfo info = (DeviceInfo) value;
        getSuggestionRowLayout writer = fieldWriter;

        // out.asBinder() here and out.read() at the end must stay paired around all the field
        // writes.
        out.asBinder();
        // The object is never one of its own fields, so every field is written.
        if ((Object) info != info.onTransact) {
            writer.onTransact(out, 51);
            out.asInterface(info.onTransact);
        }
        if ((Object) info != info.RemoteActionCompatParcelizer) {
            writer.onTransact(out, 8);
            out.asInterface(info.RemoteActionCompatParcelizer);
        }
        if ((Object) info != info.read) {
            writer.onTransact(out, 17);
            out.asInterface(info.read);
        }
        if ((Object) info != info.asBinder) {
            writer.onTransact(out, 33);
            out.asInterface(info.asBinder);
        }
        if ((Object) info != info.asInterface) {
            writer.onTransact(out, 36);
            out.asInterface(info.asInterface);
        }
        if ((Object) info != info.IconCompatParcelizer) {
            writer.onTransact(out, 0);
            out.asInterface(info.IconCompatParcelizer);
        }
        if ((Object) info != info.write) {
            writer.onTransact(out, 30);
            out.asInterface(info.write);
        }
        if ((Object) info != info.onConnectionFailed) {
            writer.onTransact(out, 4);
            out.asInterface(info.onConnectionFailed);
        }

        out.read();
    }

    @Override
    public final Object asBinder(JsonTokenReader reader) {
        // A null token is consumed with reader.RatingCompat(), which the default case also uses to
        // skip values, and the result is null rather than an empty DeviceInfo.
        if (reader.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.NULL) {
            reader.RatingCompat();
            return null;
        }

        DeviceInfo info = new DeviceInfo();
        JsonFieldIdReader tokenReader = this.tokenReader;

        // reader.RemoteActionCompatParcelizer() before the loop and reader.asInterface() after it
        // bracket the entries, and the loop runs while reader.write() reports another one.
        reader.RemoteActionCompatParcelizer();

        while (reader.write()) {
            int token = tokenReader.asBinder(reader);
            // The token type is checked once per entry, before the value is consumed, so each case
            // knows whether to read a value or skip a null.
            boolean hasValue = reader.MediaBrowserCompatSearchResultReceiver() != LinearLayoutCompatInspectionCompanion.NULL;

            switch (token) {
                case 1:
                    if (hasValue) {
                        // A boolean token is stored as the text "true" or "false". Any other
                        // non-null token is read as a string through
                        // MediaBrowserCompatItemReceiver.
                        info.IconCompatParcelizer = reader.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.BOOLEAN ? Boolean.toString(reader.IconCompatParcelizer()) : reader.MediaBrowserCompatItemReceiver();
                    } else {
                        info.IconCompatParcelizer = null;
                        // The null token still has to be consumed here; otherwise the next loop
                        // pass would read it as a field name.
                        reader.MediaBrowserCompatMediaItem();
                    }
                    break;
                case 24:
                    if (hasValue) {
                        info.onConnectionFailed = reader.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.BOOLEAN ? Boolean.toString(reader.IconCompatParcelizer()) : reader.MediaBrowserCompatItemReceiver();
                    } else {
                        info.onConnectionFailed = null;
                        reader.MediaBrowserCompatMediaItem();
                    }
                    break;
                case 30:
                    if (hasValue) {
                        info.RemoteActionCompatParcelizer = reader.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.BOOLEAN ? Boolean.toString(reader.IconCompatParcelizer()) : reader.MediaBrowserCompatItemReceiver();
                    } else {
                        info.RemoteActionCompatParcelizer = null;
                        reader.MediaBrowserCompatMediaItem();
                    }
                    break;
                case 39:
                    if (hasValue) {
                        info.asInterface = reader.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.BOOLEAN ? Boolean.toString(reader.IconCompatParcelizer()) : reader.MediaBrowserCompatItemReceiver();
                    } else {
                        info.asInterface = null;
                        reader.MediaBrowserCompatMediaItem();
                    }
                    break;
                case 44:
                    if (hasValue) {
                        info.write = reader.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.BOOLEAN ? Boolean.toString(reader.IconCompatParcelizer()) : reader.MediaBrowserCompatItemReceiver();
                    } else {
                        info.write = null;
                        reader.MediaBrowserCompatMediaItem();
                    }
                    break;
                case 50:
                    if (hasValue) {
                        info.read = reader.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.BOOLEAN ? Boolean.toString(reader.IconCompatParcelizer()) : reader.MediaBrowserCompatItemReceiver();
                    } else {
                        info.read = null;
                        reader.MediaBrowserCompatMediaItem();
                    }
                    break;
                case 54:
                    if (hasValue) {
                        info.onTransact = reader.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.BOOLEAN ? Boolean.toString(reader.IconCompatParcelizer()) : reader.MediaBrowserCompatItemReceiver();
                    } else {
                        info.onTransact = null;
                        reader.MediaBrowserCompatMediaItem();
                    }
                    break;
                case 56:
                    if (hasValue) {
                        info.asBinder = reader.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.BOOLEAN ? Boolean.toString(reader.IconCompatParcelizer()) : reader.MediaBrowserCompatItemReceiver();
                    } else {
                        info.asBinder = null;
                        reader.MediaBrowserCompatMediaItem();
                    }
                    break;
                default:
                    // For an id that matches no case, the value is skipped so parsing can continue
                    // with the next entry.
                    reader.RatingCompat();
            }
        }

        reader.asInterface();
        // Any field whose id never appeared keeps the value that new DeviceInfo() gave it.
        return info;
    }
}
