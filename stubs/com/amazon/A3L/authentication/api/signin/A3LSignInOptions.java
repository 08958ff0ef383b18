// Stand-in for the A3L authentication library's A3LSignInOptions. The default sign-in asks for the profile and an
// id token for the client id given to A3LAuth.init.
package com.amazon.A3L.authentication.api.signin;

import android.accounts.Account;

import com.amazon.A3L.authentication.A3LAuth;

import java.util.LinkedHashSet;
import java.util.Set;

public class A3LSignInOptions {

    public static final A3LSignInOptions DEFAULT_SIGN_IN = new Builder().requestProfile().build();

    private final Set<String> scopes;

    private A3LSignInOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    public boolean isIdTokenRequested() {
        return true;
    }

    public String getServerClientId() {
        return A3LAuth.getServerClientId();
    }

    public Account getAccount() {
        return null;
    }

    public String getHostedDomain() {
        return null;
    }

    public Iterable<String> getScopeStrings() {
        return scopes;
    }

    public static class Builder {

        private final Set<String> scopes = new LinkedHashSet<>();

        private Builder() {
        }

        public Builder(A3LSignInOptions options) {
            scopes.addAll(options.scopes);
        }

        private Builder requestProfile() {
            scopes.add("profile");
            return this;
        }

        public Builder requestEmail() {
            scopes.add("email");
            return this;
        }

        public A3LSignInOptions build() {
            return new A3LSignInOptions(new LinkedHashSet<>(scopes));
        }
    }
}
