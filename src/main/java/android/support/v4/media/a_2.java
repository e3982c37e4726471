package android.support.v4.media;

/**
 * The ad types of the ad events, as an unboxed enum: a(code) gives the ordinal of the type with
 * that ad_type code, b(ordinal) its alias and c(ordinal) its ad_type code.
 */
public final class a_2 {
    private static final String[] ALIAS = {"Banner", "Native", "Interstitial"};
    private static final int[] CODE = {1, 2, 4};

    public static int a(int code) {
        int ordinal = 0;
        while (CODE[ordinal] != code) {
            ordinal++;
        }
        return ordinal;
    }

    public static String b(int ordinal) {
        return ALIAS[ordinal];
    }

    public static int c(int ordinal) {
        return CODE[ordinal];
    }
}
