// Stand-in for AppAuth's AuthorizationService (shortened name). The token endpoint is Google's server, which is
// not reached here: every token request ends in a network error.
package net.openid.appauth;

public class e_2 {

    /** TokenResponseCallback */
    public interface b_2 {
        void onTokenRequestCompleted(i_2 response, net.openid.appauth.b_2 exception);
    }

    /** performTokenRequest */
    public void f(h_2 request, b_2 callback) {
        callback.onTokenRequestCompleted(null, net.openid.appauth.b_2.b_3.f);
    }
}
