// Stand-in for AppAuth's AuthState: the last authorization and token responses and the last error.
package net.openid.appauth;

public class AuthState {

    public AuthorizationResponse lastAuthorizationResponse;
    public TokenResponse lastTokenResponse;
    public AuthorizationException authorizationException;

    public void update(AuthorizationResponse response, AuthorizationException exception) {
        if (exception == null) lastAuthorizationResponse = response;
        authorizationException = exception;
    }

    public void update(TokenResponse response, AuthorizationException exception) {
        if (exception == null) lastTokenResponse = response;
        authorizationException = exception;
    }
}
