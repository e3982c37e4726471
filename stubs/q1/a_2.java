// Stand-in for the transport library's payload Encoding (minified q1.a_2): the name of a payload's encoding.
package q1;

import java.util.Objects;

public final class a_2 {
    public final String a;

    public a_2(String name) {
        this.a = Objects.requireNonNull(name, "name is null");
    }
}
