/*
 * Robolectric tests that build b_2 with different argument lists and use each instance through a
 * different interface. One fills a list of a2.b_2 events from a cursor, one runs as a task through
 * execute, one is passed a listener through invoke, and one is given to CallbackToFutureAdapter.
 * The p_2 context built once per test instance is the context the produced events and the
 * scheduling calls are expected to carry.
 */
package internals.lambdas;

import static org.junit.Assert.*;

import a2.n_2;
import android.database.sqlite.SQLiteDatabase;
import androidx.camera.extensions.*;
import androidx.camera.extensions.internal.VersionName;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.applovin.exoplayer2.a.b_2.a_2;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.*;
import com.applovin.exoplayer2.v_2;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.*;
import t1.p_2;

/** b_2's kinds: event rows from a cursor (DefaultEventUploader.PAYLOAD_JOINER joins payload rows), scheduling, listener events, resolver. */
@RunWith(RobolectricTestRunner.class)
public class B2KindsTest {
    private final p_2 context = p_2.a().b("cct").a();

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void eventRowsKind() {
        var db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE events (_id, name, ms, up, enc, payload, code, inl)");
        db.execSQL("CREATE TABLE event_payloads (event_id INTEGER, sequence_num, bytes)");
        db.execSQL("INSERT INTO events VALUES (1,'t1',10,20,NULL,x'01',7,1),(2,'t2',30,40,'json',NULL,NULL,0)");
        // Event 2's payload is split over two rows stored out of sequence order (1 before 0), and
        // the row for event 3 has no matching event, so the expected joined payload is 2, 3, 4 and
        // the stray row plays no part.
        db.execSQL("INSERT INTO event_payloads VALUES (2,1,x'0304'),(2,0,x'02'),(3,0,x'09')");
        List<a2.b_2> events = new ArrayList<>();
        // The b_2 instance is given the list to fill and the context that each produced a2.b_2
        // must carry in its b field.
        n_2.x(db.rawQuery("SELECT * FROM events ORDER BY _id", null), new b_2(new n_2(db), events, context, 0));
        t1.h_2 inline = (t1.h_2) events.get(0).c, chunked = (t1.h_2) events.get(1).c;
        // Worked rows: the first event's NULL enc is expected to come out as "proto" with code 7
        // and its inline payload, while the second names "json" and has a NULL code, so its code
        // is null.
        assertEquals(Arrays.asList(2, 1L, context, "t1", 10L, 20L, "proto", 7, "json", null),
                Arrays.asList(events.size(), events.get(0).a, events.get(0).b, inline.a, inline.b, inline.c, inline.d.a.a, inline.e,
                        chunked.d.a.a, chunked.e));
        assertArrayEquals(new byte[]{1}, inline.d.b);
        assertArrayEquals(new byte[]{2, 3, 4}, chunked.d.b);
    }

    @Test
    public void schedulingListenerAndResolverKinds() throws Exception {
        List<Object> calls = new ArrayList<>();
        t1.l_2 event = t1.l_2.a().b();
        // The two lambdas record their arguments; the expected calls show the first receiving the
        // context and event and the second the context and 1.
        new b_2(new y1.a_2((c, e) -> calls.addAll(List.of(c, e)), (c, attempt) -> calls.addAll(List.of(c, attempt))),
                context, event, 0).execute();
        assertEquals(List.of(context, event, context, 1), calls);

        calls.clear();
        com.applovin.exoplayer2.a.b_2 listener = new com.applovin.exoplayer2.a.b_2() {
            public void a(a_2 t, v_2 f, h_2 h) {
                calls.add("format");
            }

            public void b(a_2 t, j_2 l, m_2 m) {
                calls.add("load");
            }
        };
        // Each b_2 must reach exactly one listener method: the v_2 and h_2 pair calls a, the j_2
        // and m_2 pair calls b.
        new b_2(new a_2(), new v_2(), new h_2(), 1).invoke(listener);
        new b_2(new a_2(), new j_2(), new m_2(), 0).invoke(listener);
        assertEquals(List.of("format", "load"), calls);

        var version = new VersionName("1.4.0");
        // getFuture runs the resolver at once, and the completed future's value must be an
        // ExtensionsManager holding the same VersionName object.
        var manager = CallbackToFutureAdapter.getFuture(new b_2(version, RuntimeEnvironment.getApplication(), null, 0)).get();
        assertSame(version, ((ExtensionsManager) manager).version);
    }
}
