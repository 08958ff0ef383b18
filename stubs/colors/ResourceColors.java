// Stand-in for AndroidX's ContextCompat under another name: the same class as I.a_2.
package colors;

public class ResourceColors extends I.a_2 {
}
