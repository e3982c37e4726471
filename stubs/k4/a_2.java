// Stand-in for the encoders library's DataEncoder (minified k4.a_2): turns a value into its encoded text.
package k4;

public interface a_2 {
    String a(Object value);
}
