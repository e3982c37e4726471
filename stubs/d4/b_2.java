// Stand-in for the crash-report JSON transform (minified d4.b_2): the reader of one JSON value (b) and the
// parser callback type (a_2).
package d4;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class b_2 {
    /** Reads the next JSON value: objects become maps, arrays lists, integral numbers Long, other numbers Double. */
    public static Object b(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), b(reader));
                }
                reader.endObject();
                return map;
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(b(reader));
                }
                reader.endArray();
                return list;
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            case NUMBER:
                String number = reader.nextString();
                return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : Double.valueOf(number);
            default:
                return reader.nextString();
        }
    }

    /** Parses one object from a reader. */
    public interface a_2 {
        Object c(JsonReader reader) throws IOException;
    }
}
