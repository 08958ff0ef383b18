// Stand-in for Gson's TypeToken (shortened name): the type argument of an anonymous subclass.
package K3;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {

    /** getType */
    public Type d() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
