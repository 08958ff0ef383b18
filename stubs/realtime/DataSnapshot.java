// Stand-in for the realtime database's DataSnapshot under its plain member names: the same snapshot as V2.a_2.
package realtime;

import V2.a_2;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot extends a_2 {

    public DataSnapshot(a_2 snapshot) {
        super(snapshot.e(), snapshot.value());
    }

    public boolean hasChild(String path) {
        return i(path);
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(b(path));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (a_2 child : d()) children.add(new DataSnapshot(child));
        return children;
    }

    public String getKey() {
        return e();
    }

    public Object getValue() {
        return g();
    }
}
