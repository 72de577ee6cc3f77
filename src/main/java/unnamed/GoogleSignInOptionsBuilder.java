/*
 * Fluent builder that gathers sign-in scopes and flags, starting empty or copied from an existing
 * GoogleSignInOptions, and produces a new GoogleSignInOptions. Scopes live in a HashSet, so
 * repeated requestEmail, requestProfile or addScope calls collapse to one entry; build() may add
 * the email scope, then hands the constructor a list copy of the set.
 */
package unnamed;

import android.accounts.Account;
import android.support.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class GoogleSignInOptionsBuilder {
    public Set scopes;

    // server
    private String serverClientId;
    private boolean serverAuthRequested;
    private boolean forceCodeForRefreshToken;

    private String hostedDomain;
    private Account account;
    private boolean idTokenRequested;
    private Map extensions;

    public GoogleSignInOptionsBuilder() {
        this.scopes = new HashSet();
        this.extensions = new HashMap();
    }

    public GoogleSignInOptionsBuilder(@NonNull GoogleSignInOptions options) {
        this.scopes = new HashSet();
        this.extensions = new HashMap();
        Preconditions.checkNotNull(options);
        // Copying into a new HashSet keeps later additions from touching the collection held by
        // options.
        this.scopes = new HashSet(GoogleSignInOptions.a(options));
        this.serverAuthRequested = GoogleSignInOptions.b(options);
        this.forceCodeForRefreshToken = GoogleSignInOptions.c(options);
        this.idTokenRequested = GoogleSignInOptions.d(options);
        this.serverClientId = GoogleSignInOptions.e(options);
        this.account = GoogleSignInOptions.f(options);
        this.hostedDomain = GoogleSignInOptions.g(options);
        this.extensions = GoogleSignInOptions.b(GoogleSignInOptions.h(options));
    }


    public final GoogleSignInOptionsBuilder requestEmail() {
        this.scopes.add(GoogleSignInOptions.aP);
        return this;
    }

    public final GoogleSignInOptionsBuilder requestProfile() {
        this.scopes.add(GoogleSignInOptions.aN);
        return this;
    }


    public final GoogleSignInOptions build() {
        // Email is added when an ID token is requested and either no account is set or scopes are
        // non-empty; with an account and no scopes it is skipped.
        if (this.idTokenRequested && (this.account == null || !this.scopes.isEmpty())) {
            this.requestEmail();
        }

        return new GoogleSignInOptions(3, new ArrayList(this.scopes), this.account, this.idTokenRequested, this.serverAuthRequested, this.forceCodeForRefreshToken, this.serverClientId, this.hostedDomain, this.extensions, null);
    }

    /**
     * At least one scope is required; with no varargs only scope is added.
     */
    public final GoogleSignInOptionsBuilder addScope(Scope scope, Scope... scopes) {
        this.scopes.add(scope);
        this.scopes.addAll(Arrays.asList(scopes));
        return this;
    }
}
