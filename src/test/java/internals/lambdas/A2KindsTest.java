/*
 * Robolectric tests that drive shared a_2 instances through the interfaces they are used as. The
 * inputs are an in-memory SQLite database, JsonReaders over small JSON texts, empty Bundles, the
 * application Context, a SurfaceRequest and an SDK initialisation. Each test checks only the
 * returned values, classes or side effects the assertions name. Every test builds its own input,
 * so they share nothing but the application context, and stopKoin runs after each one.
 */
package internals.lambdas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.max.AdSdkHolder;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.*;
import android.util.*;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.internal.a_2;
import com.applovin.sdk.*;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.*;
import t1.i_2;

/** a_2's kinds on cursors, JSON, bundles, contexts, a surface request; a_2 as the MAX init listener. */
@RunWith(RobolectricTestRunner.class)
public class A2KindsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void cursorKinds() {
        // create(null) opens an in-memory database, so each run starts from empty tables.
        var db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE transport_contexts (_id, backend_name, priority, extras)");
        db.execSQL("CREATE TABLE events (_id, context_id)");
        db.execSQL("INSERT INTO transport_contexts VALUES (1,'cct',2,'BwgK'),(2,'idle',0,NULL),(3,'fl',1,NULL)");
        db.execSQL("INSERT INTO events VALUES (1,1),(2,1),(3,3)");
        // Kinds 18 and 22: only contexts with events, each once.
        List<Object> contexts = new ArrayList<>((List<?>) a_2.w_2.apply(db));
        // Sorting by the a field puts "cct" before "fl", so the assertions do not depend on the
        // order the query returned rows in.
        contexts.sort(Comparator.comparing(c -> ((i_2) c).a));
        i_2 cct = (i_2) contexts.get(0), fl = (i_2) contexts.get(1);
        // Worked rows: cct with priority 2 is expected as HIGHEST, fl with priority 1 as VERY_LOW,
        // and fl's NULL extras column as a null b.
        assertEquals(Arrays.asList(2, "fl", d2.a_2.HIGHEST, d2.a_2.VERY_LOW, null), Arrays.asList(contexts.size(), fl.a, cct.c, fl.c, fl.b));
        assertArrayEquals(new byte[]{7, 8, 10}, cct.b);

        assertEquals(3L, a_2.y.apply(db.rawQuery("SELECT count(*) FROM events", null)));
        // A count query gives 3, and a query returning no rows gives 0 instead of failing.
        assertEquals(0L, a_2.y.apply(db.rawQuery("SELECT 1 WHERE 0", null)));
        var one = db.rawQuery("SELECT 1", null);
        // The same one-row cursor gives true on the first call and false on the second, so the
        // result depends on the cursor's position.
        assertEquals(List.of(true, false), List.of(a_2.d.apply(one), a_2.d.apply(one)));
        Exception cause = new IOException();
        // The first assertion expects b2.a_2 to carry the passed cause; the second expects a
        // b2.a_2 with the lock timeout message.
        assertSame(cause, assertThrows(b2.a_2.class, () -> a_2.x.apply(cause)).getCause());
        assertEquals("Timed out while trying to acquire the lock.", assertThrows(b2.a_2.class, () -> a_2.z.apply(cause)).getMessage());
    }

    @Test
    public void jsonReaderKinds() throws IOException {
        // The extra x entry checks that an unknown key is skipped together with its array value.
        var file = (c4.f_2) a_2.G.c(json("{'contents':'aGk=','x':[1],'filename':'a.txt'}"));
        assertEquals("a.txt hi", file.a + " " + new String(file.b));
        // An empty object reports every missing required property in one message, in the order
        // shown.
        assertEquals("Missing required properties: filename contents",
                assertThrows(IllegalStateException.class, () -> a_2.G.c(json("{}"))).getMessage());
        // Here the unknown x holds an object, the other kind of value a skipped entry can have.
        var image = (c4.n_2) a_2.d.c(json("{'name':'libc.so','size':4096,'x':{},'baseAddress':256,'uuid':'aWQtMQ=='}"));
        assertEquals(List.of(256L, 4096L, "libc.so", "id-1"), List.of(image.a, image.b, image.c, image.d));
        assertEquals("Missing required properties: baseAddress size",
                assertThrows(IllegalStateException.class, () -> a_2.d.c(json("{'name':'n'}"))).getMessage());
        // A top-level array is read into a list, with its number coming back as a Long.
        assertEquals(List.of(1L, "s"), a_2.F.c(json("[1,'s']")));
    }

    @Test
    public void bundleExtractorAndContextKinds() {
        var made = new ArrayList<String>();
        // Each kind gets an empty Bundle; only the class of the object it returns is checked.
        for (a_2 kind : new a_2[]{a_2.s, a_2.t, a_2.u_3, a_2.d}) made.add(kind.fromBundle(new Bundle()).getClass().getName());
        made.add(a_2.g_3.createExtractors()[0].getClass().getName());
        made.add(a_2.n.a(null, null)[0].getClass().getName());
        assertEquals(List.of("h.a.a_2", "i.a_2", "j.c.c_2", "j.i_2", "e.a.a_2", "e.i.w"), made.stream().map(n -> n.substring(24)).toList());
        assertEquals(List.of(true, false, true), List.of(a_2.j.evaluate(2, 'C', 'O', 'M', 0),
                a_2.j.evaluate(3, 'T', 'I', 'T', '2'), a_2.d.evaluate(3, 'T', 'I', 'T', '2')));
        assertEquals("34", a_2.C.d(app));
        assertEquals("", a_2.d.d(app));
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        // Registering the watch feature with the shadow package manager changes the result of the
        // same call to "watch".
        assertEquals("watch", a_2.d.d(app));
    }

    @Test
    public void surfaceKind() throws Exception {
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480), null, () -> { });
        // The kind must supply a surface to the request; closing the DeferrableSurface afterwards
        // must invalidate that surface.
        a_2.d.onSurfaceRequested(request);
        var surface = request.getDeferrableSurface().getSurface().get();
        assertTrue(surface.isValid());
        request.getDeferrableSurface().close();
        assertFalse(surface.isValid());
    }

    @Test
    public void maxInitialisationListener() {
        AdSdkHolder.initialized = false;
        AppLovinSdk.getInstance("key", new AppLovinSdkSettings(app), app).initializeSdk(a_2.d);
        // Idling the main looper runs work posted there during initialisation before the flag is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdSdkHolder.initialized);
    }

    /**
     * Lets the tests write JSON with single quotes; every apostrophe becomes a double quote, so no
     * value can contain one.
     */
    private static JsonReader json(String text) {
        return new JsonReader(new StringReader(text.replace('\'', '"')));
    }
}
