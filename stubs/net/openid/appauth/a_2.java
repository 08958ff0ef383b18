// Stand-in for AppAuth's AuthState (shortened name): the last authorization and token responses and the last error.
package net.openid.appauth;

public class a_2 {

    public d_2 lastAuthorizationResponse;
    public i_2 lastTokenResponse;
    public b_2 authorizationException;

    /** update(AuthorizationResponse, AuthorizationException) */
    public void b(d_2 response, b_2 exception) {
        if (exception == null) lastAuthorizationResponse = response;
        authorizationException = exception;
    }

    /** update(TokenResponse, AuthorizationException) */
    public void c(i_2 response, b_2 exception) {
        if (exception == null) lastTokenResponse = response;
        authorizationException = exception;
    }
}
