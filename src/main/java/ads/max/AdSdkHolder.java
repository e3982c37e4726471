package ads.max;

public final class AdSdkHolder {
    /**
     * Set true by the SDK initialization callback; nothing here resets it.
     */
    public static boolean initialized;
}
