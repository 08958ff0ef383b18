// Stand-in for Google Sign-In's GoogleSignInOptions, with its Builder.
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

    private GoogleSignInOptions(Builder builder) {
        scopes = builder.scopes;
        serverClientId = builder.serverClientId;
        accountName = builder.accountName;
        hostedDomain = builder.hostedDomain;
    }

    public static class Builder {

        private final Set<Scope> scopes = new LinkedHashSet<>();
        private String serverClientId;
        private String accountName;
        private String hostedDomain;

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            scopes.addAll(Arrays.asList(more));
            return this;
        }

        public Builder setHostedDomain(String domain) {
            hostedDomain = domain;
            return this;
        }

        /**
         * Kept as given; Google's rejects an empty name.
         */
        public Builder setAccountName(String name) {
            accountName = name;
            return this;
        }

        public Builder requestIdToken(String clientId) {
            // Kept unchecked; Google's rejects an empty id or a second, different one.
            serverClientId = clientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(this);
        }
    }
}
