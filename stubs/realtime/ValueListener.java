// Stand-in for the realtime database's ValueEventListener under its plain member names: a V2.p_2.
package realtime;

import V2.a_2;
import V2.b_2;
import V2.p_2;

public abstract class ValueListener implements p_2 {

    public abstract void onDataChange(DataSnapshot snapshot);

    public abstract void onCancelled(DatabaseError error);

    @Override
    public final void a(a_2 snapshot) {
        onDataChange(new DataSnapshot(snapshot));
    }

    @Override
    public final void b(b_2 error) {
        onCancelled(new DatabaseError());
    }
}
