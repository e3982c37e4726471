/*
 * One class implements many unrelated callback interfaces, and the int kind chosen at construction
 * decides which branch each method runs. The shared static instances are the usual entry points,
 * one per kind code, so a caller has to pick the constant whose kind the method it calls actually
 * handles. Kinds that a switch does not list fall to that method's default branch. The methods
 * cover a CameraX surface provider, cursor mappers over the transport_contexts and events tables,
 * JSON record readers, extractor and Bundle factories, device attribute strings and an ad SDK init
 * listener. The only state shared outside the instance is AdSdkHolder.initialized.
 */
package androidx.camera.core.internal;

import a2.n_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.view.Surface;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import ads.max.AdSdkHolder;

import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.w;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g.e.g;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import d4.b_2;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import t1.i_2;
import t1.p_2;

public final class a_2 implements Preview.SurfaceProvider, AppLovinSdk.SdkInitializationListener, h_2, l_2,
        g.a_2, g_2.a_2, n_2.b_2, w4.f_2.a_2, q4.a_2.a_3, b_2.a_2 {
    /**
     * The number passed to each constant is the kind that the switch statements below test. For
     * example, w_2 is kind 18 and runs the context query in apply.
     */
    public static final a_2 d = new a_2(0);
    public static final a_2 e_3 = new a_2(1);
    public static final a_2 f = new a_2(2);
    public static final a_2 g_3 = new a_2(3);
    public static final a_2 h = new a_2(4);
    public static final a_2 i = new a_2(5);
    public static final a_2 j = new a_2(6);
    public static final a_2 k = new a_2(7);
    public static final a_2 l = new a_2(8);
    public static final a_2 m = new a_2(9);
    public static final a_2 n = new a_2(10);
    public static final a_2 o = new a_2(11);
    public static final a_2 r = new a_2(12);
    public static final a_2 s = new a_2(13);
    public static final a_2 t = new a_2(14);
    public static final a_2 u_3 = new a_2(15);
    public static final a_2 v = new a_2(16);

    public static final a_2 w_2 = new a_2(18);

    public static final a_2 x = new a_2(19);

    public static final a_2 y = new a_2(20);
    public static final a_2 z = new a_2(21);
    public static final a_2 A = new a_2(22);
    public static final a_2 B = new a_2(23);
    public static final a_2 C = new a_2(24);

    public static final a_2 D = new a_2(25);
    public static final a_2 E = new a_2(26);

    public static final a_2 F = new a_2(27);

    public static final a_2 G = new a_2(28);
    public static final a_2 H = new a_2(29);

    // Selects which of the implemented callbacks this shared instance performs.
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        // Gives the request a detached SurfaceTexture of its size, released with its Surface once the camera is done.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The camera writes buffers at the texture's default size, so that size is set from the
        // requested resolution before the Surface is created from the texture.
        surfaceTexture.setDefaultBufferSize(surfaceRequest.getResolution().getWidth(), surfaceRequest.getResolution().getHeight());
        // Detached so that no GL context stays bound to the texture, because nothing in this
        // method reads frames from it.
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The release callback runs on whatever thread CameraX reports the result from. Releasing
        // earlier would take the Surface away from a camera that may still be using it.
        surfaceRequest.provideSurface(surface, CameraXExecutors.directExecutor(), result -> {
            surface.release();
            surfaceTexture.release();
        });
    }

    /**
     * The kind picks the cursor step. 18 lists contexts, 19 and 21 rethrow a timeout, 20 reads one
     * long, 22 builds context objects, and any other kind advances the cursor once.
     */
    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 18:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // The join keeps only contexts that have at least one event, and distinct
                // collapses a context with many events into one row. The column order _id,
                // backend_name, priority, extras is what case 22 reads by index, and A is the
                // kind-22 instance.
                Cursor rawQuery = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]);
                return n_2.x(rawQuery, A);
            case 19:
                // obj is the timeout cause and becomes the wrapped exception's cause.
                throw new b2.a_2("Timed out while trying to open db.", (Throwable) obj);
            case 20:
                Cursor cursor = (Cursor) obj;
                // Reads column 0 of the next row. If the cursor has 5 in that column the result is
                // 5L, and an empty cursor gives 0L.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            case 21:
                throw new b2.a_2("Timed out while trying to acquire the lock.", (Throwable) obj);
            case 22:
                Cursor contextCursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                while (true) {
                    if (!contextCursor.moveToNext()) {
                        return arrayList;
                    }
                    // Indexes follow the case-18 query. Column 1 is the backend name, column 2 is
                    // the priority int mapped through d2.a_2.b, and column 3 holds the extras.
                    p_2.a_2 builder = p_2.a();
                    builder.b(contextCursor.getString(1));
                    builder.c(d2.a_2.b(contextCursor.getInt(2)));
                    // Extras are stored Base64-encoded.
                    String string = contextCursor.getString(3);
                    // A null column leaves extras null rather than an empty array, and malformed
                    // text throws IllegalArgumentException.
                    byte[] extras = string == null ? null : Base64.decode(string, Base64.DEFAULT);
                    ((i_2.b_2) builder).b = extras;
                    // Column 0 (_id) is never read, so contexts are told apart only by their built
                    // fields.
                    arrayList.add(builder.a());
                }
            default:
                // Returns true while rows remain, and moves the cursor forward one row on each
                // call.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
        }
    }

    /**
     * Kind 27 delegates to b_2.b. Kind 28 reads a filename/contents object, and any other kind
     * reads an object with baseAddress, size, name and an optional uuid.
     */
    @Override
    public Object c(JsonReader jsonReader) throws IOException {
        switch (kind) {
            case 27:
                return b_2.b(jsonReader);
            case 28:
                String filename = null;
                byte[] contents = null;
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // Unknown keys are skipped, so extra fields do not stop the parse.
                    if (!nextName.equals("filename")) {
                        if (!nextName.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            // NO_WRAP matches Base64 written without line breaks, but decoding
                            // accepts either form.
                            contents = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                            Objects.requireNonNull(contents, "Null contents");
                        }
                    } else {
                        filename = jsonReader.nextString();
                        Objects.requireNonNull(filename, "Null filename");
                    }
                }
                jsonReader.endObject();
                // Missing names are added in a fixed order. An object with only filename throws
                // "Missing required properties: contents".
                String missing = "";
                if (filename == null) {
                    missing = " filename";
                }
                if (contents == null) {
                    missing = missing + " contents";
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + missing);
                }
                // The third constructor argument is passed as null.
                return new c4.f_2(filename, contents, null);
            default:
                // Boxed so that an absent key is seen as null. A present size of 0 still counts as
                // supplied.
                Long baseAddress = null;
                Long size = null;
                String name = null;
                String uuid = null;
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "size":
                            // nextLong throws if the JSON value cannot be read as a long, for
                            // example 1.5.
                            size = jsonReader.nextLong();
                            break;
                        case "name":
                            name = jsonReader.nextString();
                            Objects.requireNonNull(name, "Null name");
                            break;
                        case "uuid":
                            // uuid is optional and stays null when absent. Its Base64 text is
                            // decoded to bytes, then to a UTF-8 String.
                            uuid = new String(Base64.decode(jsonReader.nextString(), Base64.NO_WRAP), StandardCharsets.UTF_8);
                            break;
                        case "baseAddress":
                            baseAddress = jsonReader.nextLong();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // The input {"name":"x"} fails with "Missing required properties: baseAddress
                // size". uuid is never reported, because it is optional.
                String missingProperties = "";
                if (baseAddress == null) {
                    missingProperties = " baseAddress";
                }
                if (size == null) {
                    missingProperties = missingProperties + " size";
                }
                if (name == null) {
                    missingProperties = missingProperties + " name";
                }
                if (!missingProperties.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + missingProperties);
                }
                // Unboxing cannot fail here, because the check above has already thrown on either
                // null.
                return new c4.n_2(baseAddress.longValue(), size.longValue(), name, uuid, null);
        }
    }

    /**
     * Kinds 3, 4, 5, 7, 8, 9 and 10 each return their own static factory's extractors, and any
     * other kind returns b0_2.b().
     */
    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (kind) {
            case 3:
                return com.applovin.exoplayer2.e.a.a_2.e();
            case 4:
                return com.applovin.exoplayer2.e.b.b_2.d();
            case 5:
                return com.applovin.exoplayer2.e.e.d_2.i();
            case 7:
                return com.applovin.exoplayer2.e.g.e.e();
            case 8:
                return com.applovin.exoplayer2.e.i.a_2.b();
            case 9:
                return com.applovin.exoplayer2.e.i.c.b();
            case 10:
                return w.b();
            default:
                return b0_2.b();
        }
    }

    @Override
    public String d(Object obj) {
        switch (kind) {
            case 24:
                ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
                if (applicationInfo == null) {
                    return "";
                }
                return String.valueOf(applicationInfo.targetSdkVersion);
            default:
                // Reports the device form factor, or an empty string for ordinary devices.
                Context context = (Context) obj;
                // Checks run in order, so a device declaring both television and watch reports
                // "tv". Automotive is only checked from API 23 and embedded only from API 26, so
                // on older releases those devices report "".
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "embedded" : "";
        }
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // Sets the shared flag that other code reads to learn that initialization finished. The
        // configuration is not inspected.
        AdSdkHolder.initialized = true;
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        switch (kind) {
            case 3:
                return b0_2.a(this, uri, map);
            case 4:
                return b0_2.a(this, uri, map);
            case 5:
                return b0_2.a(this, uri, map);
            case 7:
                return b0_2.a(this, uri, map);
            case 8:
                return b0_2.a(this, uri, map);
            case 9:
                return b0_2.a(this, uri, map);
            case 10:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    @Override
    public void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g.a_2) obj).a();
    }

    @Override
    public void b(q4.b_2 provider) {
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        switch (kind) {
            case 6:
                return com.applovin.exoplayer2.e.f.d_2.f(majorVersion, id0, id1, id2, id3);
            default:
                return g.c(majorVersion, id0, id1, id2, id3);
        }
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        switch (kind) {
            case 13:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            case 14:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            case 15:
                return com.applovin.exoplayer2.j.c.c_2.d(bundle);
            default:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
        }
    }
}
