// Stand-in for Firebase Authentication's GoogleAuthProvider (shortened name); its credential is an instance.
package R2;

public class z_2 {

    public final String idToken;

    private z_2(String idToken) {
        this.idToken = idToken;
    }

    /** getCredential */
    public static z_2 a(String idToken, String accessToken) {
        return new z_2(idToken);
    }
}
