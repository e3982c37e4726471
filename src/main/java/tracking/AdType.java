package tracking;

/**
 * The ad types of the ad events, as an unboxed enum: indexOf(code) gives the ordinal of the type
 * with that ad_type code, alias(ordinal) its alias and code(ordinal) its ad_type code.
 */
public final class AdType {
    private static final String[] ALIAS = {"Banner", "Native", "Interstitial"};
    private static final int[] CODE = {1, 2, 4};

    public static int indexOf(int code) {
        int ordinal = 0;
        while (CODE[ordinal] != code) {
            ordinal++;
        }
        return ordinal;
    }

    public static String alias(int ordinal) {
        return ALIAS[ordinal];
    }

    public static int code(int ordinal) {
        return CODE[ordinal];
    }
}
