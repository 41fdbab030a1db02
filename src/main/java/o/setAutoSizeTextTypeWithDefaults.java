/*
 * Holds the static definitions of the SignIn API and its internal variant. Each
 * setActionBarUpIndicator pairs a name with a client builder and a key of its own. CLIENT_BUILDER
 * is a SignInClientBuilder and INTERNAL_CLIENT_BUILDER is an onTextChanged. The profile and email
 * scopes are exposed as Scope constants.
 */
package o;

import com.google.android.gms.common.api.Scope;

public final class setAutoSizeTextTypeWithDefaults {
    public static final setActionBarUpIndicator.IconCompatParcelizer CLIENT_KEY = new setActionBarUpIndicator.IconCompatParcelizer<>();
    public static final setActionBarUpIndicator.IconCompatParcelizer INTERNAL_CLIENT_KEY = new setActionBarUpIndicator.IconCompatParcelizer<>();
    public static final setActionBarUpIndicator.RemoteActionCompatParcelizer CLIENT_BUILDER = new SignInClientBuilder();
    static final setActionBarUpIndicator.RemoteActionCompatParcelizer INTERNAL_CLIENT_BUILDER = new onTextChanged();
    public static final Scope PROFILE_SCOPE = new Scope("profile");
    public static final Scope EMAIL_SCOPE = new Scope("email");
    public static final setActionBarUpIndicator API = new setActionBarUpIndicator<>("SignIn.API", CLIENT_BUILDER, CLIENT_KEY);
    public static final setActionBarUpIndicator INTERNAL_API = new setActionBarUpIndicator<>("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT_KEY);
}
