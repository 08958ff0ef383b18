// Stand-in for Google Sign-In's GoogleSignInOptions, with its Builder a_2 (shortened names).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInOptions {

    public final Set<Scope> scopes;
    public final String serverClientId;
    public final String accountName;
    public final String hostedDomain;

    private GoogleSignInOptions(a_2 builder) {
        scopes = builder.scopes;
        serverClientId = builder.serverClientId;
        accountName = builder.accountName;
        hostedDomain = builder.hostedDomain;
    }

    /** GoogleSignInOptions.Builder */
    public static class a_2 {

        private final Set<Scope> scopes = new LinkedHashSet<>();
        private String serverClientId;
        private String accountName;
        private String hostedDomain;

        /** requestScopes */
        public a_2 e(Scope scope, Scope... more) {
            scopes.add(scope);
            scopes.addAll(Arrays.asList(more));
            return this;
        }

        /** setHostedDomain */
        public a_2 g(String domain) {
            hostedDomain = domain;
            return this;
        }

        /** setAccountName */
        public a_2 f(String name) {
            accountName = name;
            return this;
        }

        /** requestIdToken */
        public a_2 c(String clientId) {
            serverClientId = clientId;
            return this;
        }

        /** build */
        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(this);
        }
    }
}
