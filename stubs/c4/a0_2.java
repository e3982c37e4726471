// Stand-in for the crash-report model's CrashlyticsReport holder of the text charset (minified c4.a0_2).
package c4;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a0_2 {
    /** Charset of report texts. */
    public static final Charset a = StandardCharsets.UTF_8;
}
