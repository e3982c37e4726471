// Stand-in for the components library's Provider (minified q4.b_2): gives the provided instance.
package q4;

public interface b_2 {
    Object get();
}
