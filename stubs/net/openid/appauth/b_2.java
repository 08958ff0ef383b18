// Stand-in for AppAuth's AuthorizationException (shortened name).
package net.openid.appauth;

public class b_2 extends Exception {

    public final int type;
    public final int code;

    public b_2(int type, int code, String error, Throwable cause) {
        super(error, cause);
        this.type = type;
        this.code = code;
    }

    /** fromTemplate */
    public static b_2 l(b_2 template, Throwable cause) {
        return new b_2(template.type, template.code, template.getMessage(), cause);
    }

    /** AuthorizationException.GeneralErrors */
    public static class b_3 {

        /** NETWORK_ERROR */
        public static final b_2 f = new b_2(0, 3, "Network error", null);
    }
}
