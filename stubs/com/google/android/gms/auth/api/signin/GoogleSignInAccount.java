// Stand-in for Google Sign-In's GoogleSignInAccount: the account the user picked.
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

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getFamilyName() {
        // Guessed from the display name's last word (given name: first word); Google's reports the
        // profile's own names.
        return displayName == null || !displayName.contains(" ") ? null : displayName.substring(displayName.lastIndexOf(' ') + 1);
    }

    public String getGivenName() {
        return displayName == null ? null : displayName.split(" ")[0];
    }

    public Set<Scope> getGrantedScopes() {
        Set<Scope> scopes = new LinkedHashSet<>();
        scopes.add(new Scope("openid"));
        scopes.add(new Scope("profile"));
        if (email != null) scopes.add(new Scope("email"));
        return scopes;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    /**
     * Always null; Google's gives the profile photo.
     */
    public Uri getPhotoUrl() {
        return null;
    }

    public Set<Scope> getRequestedScopes() {
        return getGrantedScopes();
    }
}
