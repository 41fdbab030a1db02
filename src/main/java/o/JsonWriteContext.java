package o;

import app.OutputGenerator;

import java.util.HashSet;

/**
 * One nesting level of output. Each node keeps one child, which is reused for every nested array
 * or object.
 */
public final class JsonWriteContext
    extends OutputScope
{
    public JsonWriteContext parent;

    /**
     * Name of the current field; only used for Object contexts
     */
    private String name;

    /**
     * Duplicate-name checker of this context, if any.
     */
    public DuplicateChecker provider;

    private boolean named;

    /**
     * Child context, reused for nested arrays and objects
     */
    private JsonWriteContext cached;

    /**
     * Current value of the Object for current context.
     */
    Object value;

    // type: 1 array, 2 object, anything else root
    public JsonWriteContext(int type, JsonWriteContext parent,
                                 DuplicateChecker p)
    {
        super();
        this.type = type;
        this.parent = parent;
        provider = p;
        // Index starts at -1 so that the first value reports status 0.
        index = -1;
    }

    /**
     * The names held by the duplicate checker are cleared, so names from an earlier use do not
     * count as duplicates.
     */
    private JsonWriteContext reset(int type) {
        this.type = type;
        index = -1;
        name = null;
        named = false;
        value = null;
        if (provider != null) {
            provider.firstName = null;
            provider.secondName = null;
            provider.seenNames = null;
        }
        return this;
    }

    @Override
    public final Object getCurrentValue() {
        return value;
    }

    @Override
    public final void setCurrentValue(Object ob) {
        value = ob;
    }

    /**
     * The same cached child is returned on each call and reset, so only one child level is live at
     * a time. The child gets its own DuplicateChecker with the same source.
     */
    public final JsonWriteContext createChild() {
        JsonWriteContext ctxt;
        if ((ctxt = cached) == null) {
            DuplicateChecker p = (provider == null) ? null : new DuplicateChecker(provider.source);
            ctxt = cached = new JsonWriteContext(1,
                    this, p);
        } else {
            ctxt = ctxt.reset(1);
        }
        return ctxt;
    }

    public final JsonWriteContext createObjectChild()
    {
        JsonWriteContext ctxt;
        if ((ctxt = cached) == null) {
            DuplicateChecker p = (provider == null) ? null : new DuplicateChecker(provider.source);
            ctxt = cached = new JsonWriteContext(2,
                    this, p);
        } else {
            ctxt = ctxt.reset(2);
        }
        return ctxt;
    }

    @Override
    public final String getCurrentName() { return name; }

    // Returns the write status for a value: 5 when an object still needs a field name
    public final int acceptValue()
    {
        // An object value is accepted only after a name. Clearing named forces a new name before
        // the next value.
        if (type == 2) { // OBJECT
            if (!named) { // need name first
                return 5;
            }
            named = false;
            ++index;
            return 2;
        }
        if (type == 1) { // ARRAY
            final int ix = index;
            ++index;
            // The first array value returns 0 and later values return 1.
            return (ix < 0) ? 0 : 1;
        }
        // ROOT: starts at -1
        ++index;
        // At root the first value returns 0 and later values return 3, so a separator is written
        // between root values.
        return (index != 0) ? 3 : 0;
    }

    @Override
    public final OutputScope getParent() { return parent; }

    // Returns the write status for a field name: 4 when no name is expected here
    public final int acceptFieldName(String name) {
        try {
            if (type == 2 && !named) {
                int i = 1;
                // The name and flag are set before the duplicate check, so they stay set if a
                // duplicate is thrown.
                this.named = true;
                this.name = name;
                DuplicateChecker provider = this.provider;
                if (provider != null) {
                    // The first two names are kept in fields. A HashSet is built only at the third
                    // distinct name, seeded with the first two.
                    String first = provider.firstName;
                    if (first != null) {
                        if (!name.equals(first)) {
                            String second = provider.secondName;
                            if (second == null) {
                                provider.secondName = name;
                                return (index < 0) ? 0 : i;
                            }
                            if (!name.equals(second)) {
                                if (provider.seenNames == null) {
                                    (provider.seenNames = new HashSet<>(16)).add(provider.firstName);
                                    provider.seenNames.add(provider.secondName);
                                }
                                // add returns false for a repeat, which falls through to the
                                // duplicate error.
                                if (provider.seenNames.add(name)) {
                                    return (index < 0) ? 0 : i;
                                }
                            }
                        }
                        // This is reached when the name equals the first name, the second name or
                        // any name seen earlier.
                        Object src = provider.source;
                        throw new GenerationException(
                                "Duplicate field '"+name+"'", (src instanceof OutputGenerator) ?
                                ((OutputGenerator) src) : null);
                    }
                    provider.firstName = name;
                }
                return (index < 0) ? 0 : i;
            }
            return 4;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
