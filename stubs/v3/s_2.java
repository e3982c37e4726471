// Stand-in for the components library's OptionalProvider (minified v3.s_2): c is the handler used when no one
// waits for the provider, so it does nothing.
package v3;

public final class s_2 {
    public static final q4.a_2.a_3 c = provider -> {
    };
}
