package app;

import o.PropertyInfo;

/** An adapter that picks the adapter to use for one property from its format. */
public interface ContextualAdapter {
    ValueAdapter<?> contextualize(AdapterContext context, PropertyInfo property);
}
