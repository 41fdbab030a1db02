/*
 * Converts a DeviceSettings object to and from a token stream with four Boolean and three int
 * fields. onTransact writes an opening marker, then for each field an id through the writer
 * followed by its value, then a closing marker. asBinder reverses this, mapping each incoming name
 * to an id through the reader. Boolean values pass through a converter that the factory supplies,
 * while int values are read straight from the stream.
 */
package o;

import com.six15.hudservice.DeviceSettings;

import java.io.IOException;

public final class putIfAbsent extends ForwardingListenerDisallowIntercept implements isQueryRefinementEnabled {
    private post factory;
    private JsonFieldIdReader reader;
    private getSuggestionRowLayout writer;

    public putIfAbsent(post factory, JsonFieldIdReader reader, getSuggestionRowLayout writer) {
        this.factory = factory;
        this.reader = reader;
        this.writer = writer;
    }

    @Override
    public final void onTransact(setWeightSum out, Object obj) throws IOException {
        // Null becomes a single token with no object markers, matching the NULL peek at the start
        // of asBinder.
        if (obj == null) {
            out.RemoteActionCompatParcelizer();
            return;
        }
        DeviceSettings deviceSettings = (DeviceSettings) obj;
        getSuggestionRowLayout writer = this.writer;
        out.asBinder();
        // Each value follows the writer's output for its id. The RemoteActionCompatParcelizer flag
        // is written after id 2, but on reading the reader maps it to 18.
        writer.onTransact(out, 2);
        out.asInterface(deviceSettings.RemoteActionCompatParcelizer);
        writer.onTransact(out, 58);
        out.asInterface(deviceSettings.onTransact);
        writer.onTransact(out, 44);
        out.asInterface(deviceSettings.read);
        writer.onTransact(out, 11);
        out.asInterface(deviceSettings.asBinder);
        writer.onTransact(out, 7);
        // Int fields are boxed so that the Number overload writes them, while Boolean fields go
        // through out.asInterface.
        out.onTransact(Integer.valueOf(deviceSettings.asInterface));
        writer.onTransact(out, 37);
        out.onTransact(Integer.valueOf(deviceSettings.onConnected));
        writer.onTransact(out, 41);
        out.onTransact(Integer.valueOf(deviceSettings.onConnectionSuspended));
        out.read();
    }

    @Override
    public final Object asBinder(JsonTokenReader in) {
        // in.RatingCompat() consumes the null token here, as it does for unknown fields in the
        // loop.
        if (in.MediaBrowserCompatSearchResultReceiver() == LinearLayoutCompatInspectionCompanion.NULL) {
            in.RatingCompat();
            return null;
        }
        DeviceSettings deviceSettings = new DeviceSettings();
        post factory = this.factory;
        JsonFieldIdReader reader = this.reader;
        // Opens the object; fields are read while in.write() reports more, and in.asInterface()
        // closes it afterwards.
        in.RemoteActionCompatParcelizer();
        while (in.write()) {
            // Id 53 fills the int asInterface and 57 the Boolean read field. Any id outside the
            // seven handled falls to in.RatingCompat() and its value is skipped.
            int fieldId = reader.asBinder(in);
            // An explicit null in a known field is consumed by in.MediaBrowserCompatMediaItem(),
            // so the field keeps its DeviceSettings default.
            boolean present = in.MediaBrowserCompatSearchResultReceiver() != LinearLayoutCompatInspectionCompanion.NULL;
            if (fieldId != 12) {
                if (fieldId != 18) {
                    if (fieldId != 20) {
                        if (fieldId != 41) {
                            if (fieldId != 47) {
                                if (fieldId != 53) {
                                    if (fieldId != 57) {
                                        in.RatingCompat();
                                    } else if (present) {
                                        deviceSettings.read = (Boolean) factory.asInterface(LinearLayoutCompatDividerMode.asInterface(Boolean.class)).asBinder(in);
                                    } else {
                                        in.MediaBrowserCompatMediaItem();
                                    }
                                } else if (present) {
                                    try {
                                        deviceSettings.asInterface = in.onConnected();
                                    } catch (NumberFormatException e) {
                                        // A value that cannot be parsed as an int is rethrown
                                        // wrapped in clearCallbacks.
                                        throw new clearCallbacks(e);
                                    }
                                } else {
                                    in.MediaBrowserCompatMediaItem();
                                }
                            } else if (present) {
                                deviceSettings.onTransact = (Boolean) factory.asInterface(LinearLayoutCompatDividerMode.asInterface(Boolean.class)).asBinder(in);
                            } else {
                                in.MediaBrowserCompatMediaItem();
                            }
                        } else if (present) {
                            try {
                                deviceSettings.onConnectionSuspended = in.onConnected();
                            } catch (NumberFormatException e) {
                                throw new clearCallbacks(e);
                            }
                        } else {
                            in.MediaBrowserCompatMediaItem();
                        }
                    } else if (present) {
                        deviceSettings.asBinder = (Boolean) factory.asInterface(LinearLayoutCompatDividerMode.asInterface(Boolean.class)).asBinder(in);
                    } else {
                        in.MediaBrowserCompatMediaItem();
                    }
                } else if (present) {
                    deviceSettings.RemoteActionCompatParcelizer = (Boolean) factory.asInterface(LinearLayoutCompatDividerMode.asInterface(Boolean.class)).asBinder(in);
                } else {
                    in.MediaBrowserCompatMediaItem();
                }
            } else if (present) {
                try {
                    deviceSettings.onConnected = in.onConnected();
                } catch (NumberFormatException e) {
                    throw new clearCallbacks(e);
                }
            } else {
                in.MediaBrowserCompatMediaItem();
            }
        }
        in.asInterface();
        // Fields absent from the stream keep the values given by the DeviceSettings constructor.
        return deviceSettings;
    }
}
