package com.amazon.A3L.authentication.googlesignin;

import com.amazon.A3L.authentication.api.signin.A3LSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

public class GoogleSignInOptionsHelper {
    //Fetch Google Sign In Options from passed in parameters
    public GoogleSignInOptions fetchGoogleSignInOptions(A3LSignInOptions options){
        //Create GoogleSignInOptions
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder();
        //set scopes to fetch from the API
        setScopes(builder, options);

        //set the hosted domain
        setHostedDomain(builder, options);

        //set the account name to sign in with
        setAccount(builder, options);

        //Request an ID token for the server client id if asked for
        requestIdToken(builder, options);
        return builder.build();
    }


    private static void requestIdToken(GoogleSignInOptions.Builder builder, A3LSignInOptions options  ) {
        //request the ID token for the server client id if required
        if(options.isIdTokenRequested()) {
            // The server client id is passed as given. It is not set when no ID token is
            // requested, even if one is present.
            builder.requestIdToken(options.getServerClientId());
        }
    }

    private static void setAccount(GoogleSignInOptions.Builder builder, A3LSignInOptions options ) {
        //set the account name to sign in with
        if(options.getAccount()!=null) {
            // Only the account's name is passed to the builder.
            builder.setAccountName(options.getAccount().name);
        }
    }

    private static void setHostedDomain(GoogleSignInOptions.Builder builder, A3LSignInOptions options ) {
        //set the hosted domain(this is used to restrict users to a specific organization's domain)
        if(options.getHostedDomain()!=null) {
            builder.setHostedDomain(options.getHostedDomain());
        }
    }

    private static void setScopes(GoogleSignInOptions.Builder builder, A3LSignInOptions options) {
        List<Scope> scopeList=new ArrayList<>();
        for(String scopeString: options.getScopeStrings()){
            scopeList.add(new Scope(scopeString));
        }
        // "openid" always comes first. Scopes ["email","profile"] give openid, email, profile. An
        // "openid" already in the list is passed to the builder a second time.
        if(scopeList.size()!=0){
            builder.requestScopes(
                    new Scope("openid"),
                    scopeList.toArray(new Scope[0])
            );
        }
        else{
            builder.requestScopes(
                    new Scope("openid"));
        }
    }
}
