// Stand-in for AppAuth's AuthorizationException.
package net.openid.appauth;

public class AuthorizationException extends Exception {

    public final int type;
    public final int code;

    /**
     * Unlike AppAuth, takes no error description or error URI.
     */
    public AuthorizationException(int type, int code, String error, Throwable cause) {
        super(error, cause);
        this.type = type;
        this.code = code;
    }

    public static AuthorizationException fromTemplate(AuthorizationException template, Throwable cause) {
        return new AuthorizationException(template.type, template.code, template.getMessage(), cause);
    }

    public static class GeneralErrors {

        public static final AuthorizationException NETWORK_ERROR = new AuthorizationException(0, 3, "Network error", null);
    }
}
