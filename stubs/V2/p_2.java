// Stand-in for the realtime database's ValueEventListener (shortened name).
package V2;

public interface p_2 {

    /** onDataChange */
    void a(a_2 snapshot);

    /** onCancelled */
    void b(b_2 error);
}
