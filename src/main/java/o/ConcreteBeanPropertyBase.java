/*
 * Holds a property's PropertyMetadata and resolves its JSON format and inclusion settings. It
 * merges class-level defaults from the hasEnabledCallbacks config for the requested class with
 * values that the config's introspector reads from the member returned by
 * RemoteActionCompatParcelizer(). The format result is computed once and kept in a transient
 * cache, which copies share. The inclusion result is recomputed on every call.
 */
package o;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyMetadata;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;

import java.io.Serializable;

public abstract class ConcreteBeanPropertyBase implements onStateChanged, Serializable {
    /**
     * Not serialized, so after deserialization it is null and asBinder resolves the format again
     * on first use.
     */
    private transient JsonFormat.Value cached;
    private PropertyMetadata metadata;

    public ConcreteBeanPropertyBase(PropertyMetadata metadata) {
        // A null argument becomes the standard required-or-optional metadata, so the metadata set
        // by this constructor is never null.
        this.metadata = metadata == null ? PropertyMetadata.STD_REQUIRED_OR_OPTIONAL : metadata;
    }

    public ConcreteBeanPropertyBase(ConcreteBeanPropertyBase other) {
        this.metadata = other.metadata;
        // The copy shares an already resolved format value and returns it without resolving again.
        this.cached = other.cached;
    }

    @Override // o.onStateChanged
    public final PropertyMetadata asInterface() {
        return this.metadata;
    }

    @Override // o.onStateChanged
    public final JsonFormat.Value asBinder(hasEnabledCallbacks<?> callbacks, Class<?> cls) {
        // Once a non-null value is cached, it is returned for any callbacks and cls, so the
        // arguments of the first resolving call decide the result.
        JsonFormat.Value result = this.cached;
        if (result == null) {
            result = callbacks.read(cls);
            AnnotationIntrospector activity = callbacks.asInterface();
            AnnotatedMember source;
            // The member-level value is looked up only when both the introspector and the member
            // are present.
            JsonFormat.Value fromActivity = (activity == null || (source = RemoteActionCompatParcelizer()) == null) ? null : activity.RemoteActionCompatParcelizer((Annotated) source);
            if (result == null) {
                if (fromActivity == null) {
                    // With neither a class default nor a member value, the fallback read_4 is
                    // used.
                    fromActivity = read_4;
                }
                result = fromActivity;
            } else if (fromActivity != null) {
                // When both are present, the member value is layered over the class default and
                // its set fields win.
                fromActivity = result.withOverrides(fromActivity);
                result = fromActivity;
            }
            this.cached = result;
        }
        return result;
    }

    @Override // o.onStateChanged
    public final JsonInclude.Value asInterface(hasEnabledCallbacks<?> callbacks, Class<?> cls) {
        AnnotationIntrospector activity = callbacks.asInterface();
        Annotated view = RemoteActionCompatParcelizer();
        if (view == null) {
            // Without a member, the class-level inclusion from the config is returned unmerged.
            return callbacks.asInterface(cls);
        }
        // The class default is looked up with the member's raw type as well as cls.
        JsonInclude.Value result = callbacks.asBinder(cls, view.getRawType());
        if (activity == null) {
            return result;
        }
        JsonInclude.Value fromActivity = activity.MediaBrowserCompatMediaItem(view);
        if (result == null) {
            return fromActivity;
        }
        // Member-level settings override the class defaults; Jackson's withOverrides returns the
        // receiver unchanged when given null.
        return result.withOverrides(fromActivity);
    }
}
