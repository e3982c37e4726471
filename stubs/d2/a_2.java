// Stand-in for the transport runtime's priority levels and their mapping (minified d2.a_2): b(int) turns the
// number stored in the database back into the level.
package d2;

public enum a_2 {
    DEFAULT, VERY_LOW, HIGHEST;

    public static a_2 b(int value) {
        return values()[value];
    }
}
