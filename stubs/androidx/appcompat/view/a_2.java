// Stand-in for the shrinker's outlined string helper placed in androidx.appcompat.view (minified a_2): b joins
// two strings.
package androidx.appcompat.view;

public final class a_2 {
    public static String b(String first, String second) {
        return first + second;
    }
}
