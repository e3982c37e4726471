// Stand-in for the transport runtime's SQLite event store (minified a2.n_2): its database handle, the default
// payload encoding and the helper that runs a function on a cursor and closes it.
package a2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class n_2 {
    /** Encoding of payloads stored without an encoding name. */
    public static final q1.a_2 g = new q1.a_2("proto");

    private final SQLiteDatabase database;

    public n_2(SQLiteDatabase database) {
        this.database = database;
    }

    /** The open event database. */
    public SQLiteDatabase h() {
        return database;
    }

    /** Applies the function to the cursor and closes the cursor, also when the function throws. */
    public static Object x(Cursor cursor, b_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** One step run on a database, cursor or cause. */
    public interface b_2 {
        Object apply(Object obj);
    }
}
