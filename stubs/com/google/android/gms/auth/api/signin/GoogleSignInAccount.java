// Stand-in for Google Sign-In's GoogleSignInAccount (shortened getters): the account the user picked.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.LinkedHashSet;
import java.util.Set;

public class GoogleSignInAccount {

    private final String email;
    private final String displayName;
    private final String id;
    private final String idToken;

    GoogleSignInAccount(String email, String displayName, String id, String idToken) {
        this.email = email;
        this.displayName = displayName;
        this.id = id;
        this.idToken = idToken;
    }

    /** getDisplayName */
    public String O() {
        return displayName;
    }

    /** getEmail */
    public String P() {
        return email;
    }

    /** getFamilyName */
    public String Q() {
        return displayName == null || !displayName.contains(" ") ? null : displayName.substring(displayName.lastIndexOf(' ') + 1);
    }

    /** getGivenName */
    public String R() {
        return displayName == null ? null : displayName.split(" ")[0];
    }

    /** getGrantedScopes */
    public Set<Scope> S() {
        Set<Scope> scopes = new LinkedHashSet<>();
        scopes.add(new Scope("openid"));
        scopes.add(new Scope("profile"));
        if (email != null) scopes.add(new Scope("email"));
        return scopes;
    }

    /** getId */
    public String T() {
        return id;
    }

    /** getIdToken */
    public String U() {
        return idToken;
    }

    /** getPhotoUrl */
    public Uri V() {
        return null;
    }

    /** getRequestedScopes */
    public Set<Scope> W() {
        return S();
    }
}
