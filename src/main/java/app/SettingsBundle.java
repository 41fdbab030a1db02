/*
 * Serializable holder for components and formatting settings that are used together. Every field
 * is public and is set by the one constructor. withActivity gives a bundle that differs only in
 * its activity. UTC_ZONE is a shared constant for the UTC time zone.
 */
package app;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class SettingsBundle implements Serializable {
    static final TimeZone UTC_ZONE = TimeZone.getTimeZone("UTC");
    public ComponentFactory factory;
    public ActivityComponent activity;
    public DialogComponent component;
    public ResourceSet resources;
    public ScopeProvider<?> scope;
    public DateFormat dateFormat;
    public CancellableCallback callback;
    public Locale locale;
    public TimeZone timeZone;
    public ViewModelExtras viewModelExtras;

    public SettingsBundle(ComponentFactory factory, ActivityComponent activity, DialogComponent component, ResourceSet resources, ScopeProvider<?> scope, DateFormat dateFormat, CancellableCallback callback, Locale locale, TimeZone timeZone, ViewModelExtras viewModelExtras) {
        this.factory = factory;
        this.activity = activity;
        this.component = component;
        this.resources = resources;
        this.scope = scope;
        this.dateFormat = dateFormat;
        this.callback = callback;
        this.locale = locale;
        this.timeZone = timeZone;
        this.viewModelExtras = viewModelExtras;
    }

    SettingsBundle withActivity(ActivityComponent activity) {
        // The check compares references, so an equal but distinct activity still gives a new
        // bundle. Passing the same activity returns this bundle unchanged.
        if (this.activity == activity) {
            return this;
        }
        // The new bundle reuses every other field's object from this bundle and does not duplicate
        // them.
        return new SettingsBundle(this.factory, activity, this.component, this.resources, this.scope, this.dateFormat, this.callback, this.locale, this.timeZone, this.viewModelExtras);
    }
}
