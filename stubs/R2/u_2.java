// Stand-in for Firebase Authentication's FirebaseUser (shortened name).
package R2;

public class u_2 {

    public final String uid;
    private final String email;

    public u_2(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    /** getEmail */
    public String O() {
        return email;
    }
}
