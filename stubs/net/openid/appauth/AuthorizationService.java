// Stand-in for AppAuth's AuthorizationService. The token endpoint is Google's server, which is not reached here:
// every token request ends in a network error.
package net.openid.appauth;

public class AuthorizationService {

    public interface TokenResponseCallback {
        void onTokenRequestCompleted(TokenResponse response, AuthorizationException exception);
    }

    public void performTokenRequest(TokenRequest request, TokenResponseCallback callback) {
        callback.onTokenRequestCompleted(null, AuthorizationException.GeneralErrors.NETWORK_ERROR);
    }
}
