/*
 * Holds a client's account, requested scopes, package names, sign-in options and an optional
 * request id, normally assembled through the nested Builder. The constructor normalizes null
 * inputs: a null scope set becomes an empty set and null sign-in options become
 * SignInOptions.DEFAULT. It then precomputes allScopes as the base scopes plus the scopes of every
 * per-API option entry. Because options is always the empty map here, that union holds just the
 * base scopes. requestId is the only field that changes after construction, through setRequestId.
 */
package o;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    public final Account account;
    private final Set allScopes;
    public final String packageName;
    private final String realClientPackageName;
    public final SignInOptions attributes;
    public Integer requestId;
    private final Map options;
    private final Set scopes;
    private final View view;
    private final int viewId;

    public ClientSettings(Account account, Set set, String str, String str2, SignInOptions signInOptions) {
        this.account = account;
        // Wraps the caller's set rather than copying it, so the Builder's ArraySet stays visible
        // through this read-only view; a null set becomes an empty set.
        this.scopes = set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
        this.options = Collections.emptyMap();
        this.view = null;
        this.viewId = 0;
        this.packageName = str;
        this.realClientPackageName = str2;
        this.attributes = signInOptions == null ? SignInOptions.DEFAULT : signInOptions;
        // allScopes is a separate HashSet copy taken at construction, so unlike scopes it does not
        // follow later changes to the set that was passed in.
        Set hashSet = new HashSet(this.scopes);
        for (OptionalApiSettings apiSettings : (Collection<OptionalApiSettings>) this.options.values()) {
            hashSet.addAll(apiSettings.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }

    public final void setRequestId(Integer num) {
        this.requestId = num;
    }

    public final String getRealClientPackageName() {
        return this.realClientPackageName;
    }

    public final SignInOptions getAttributes() {
        return this.attributes;
    }

    public final Set<Scope> getScopes() {
        return this.scopes;
    }

    public final Set<Scope> getAllScopes() {
        return this.allScopes;
    }

    public final Account getAccount() {
        return this.account;
    }

    public static final class Builder {
        private Account account;
        private androidx.collection.ArraySet scopes;
        private String packageName;
        private String realClientPackageName;
        private SignInOptions attributes = SignInOptions.DEFAULT;

        /**
         * Creates the set lazily; if this is never called, build passes null and the constructor
         * substitutes an empty set.
         */
        public final Builder addScopes(Collection collection) {
            if (this.scopes == null) {
                this.scopes = new androidx.collection.ArraySet<>();
            }
            this.scopes.addAll(collection);
            return this;
        }

        public final ClientSettings build() {
            return new ClientSettings(this.account, this.scopes, this.packageName, this.realClientPackageName, this.attributes);
        }

        public final Builder setRealClientPackageName(String str) {
            this.realClientPackageName = str;
            return this;
        }

        public final Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        public final Builder setPackageName(String str) {
            this.packageName = str;
            return this;
        }
    }
}
