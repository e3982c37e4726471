/*
 * Packs three captured values and a kind code into one object that can serve as a future resolver,
 * a listener event, a database cursor step or a locked unit of work. invoke forwards the captured
 * triple with the event argument to one of two static calls. apply drains a cursor of event rows
 * into the captured list, using the captured store to fetch payloads kept outside the row. execute
 * hands a context and event to the captured scheduler's parts in sequence, and attachCompleter
 * passes the triple with the completer to ExtensionsManager.
 */
package androidx.camera.extensions;

import a2.n_2;

import android.content.Context;
import android.database.Cursor;

import androidx.camera.core.CameraProvider;
import androidx.camera.extensions.internal.VersionName;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.v_2;

import java.util.List;
import java.util.Objects;

import analytics.upload.DefaultEventUploader;

import q1.a_2;

import t1.h_2;
import t1.k_2;
import t1.l_2;

/**
 * Holds three captured values and a kind code. Each method casts first, second and third to the
 * types it expects, so an instance must be built with arguments matching the method it will serve.
 */
public final class b_2 implements CallbackToFutureAdapter.Resolver, p_2.a_2, b2.b_2.a_2, n_2.b_2 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public b_2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void invoke(Object obj) {
        // Kind 1 and every other kind pass first, second, third and the argument, in that order, to
        // two different static calls.
        switch (kind) {
            case 1:
                com.applovin.exoplayer2.a.a_2.l((com.applovin.exoplayer2.a.b_2.a_2) this.first, (v_2) this.second,
                        (com.applovin.exoplayer2.c.h_2) this.third, (com.applovin.exoplayer2.a.b_2) obj);
                return;
            default:
                com.applovin.exoplayer2.a.a_2.L((com.applovin.exoplayer2.a.b_2.a_2) this.first, (j_2) this.second, (m_2) this.third,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        n_2 eventStore = (n_2) this.first;
        List list = (List) this.second;
        t1.p_2 transportContext = (t1.p_2) this.third;
        Cursor cursor = (Cursor) obj;
        Objects.requireNonNull(eventStore);
        while (cursor.moveToNext()) {
            // Column 0 is the event id, 1 is a string, 2 and 3 are longs, 4 is the encoding name,
            // 5 is the inline blob, 6 is an optional int and 7 is the inline flag.
            long eventId = cursor.getLong(0);
            // Inline payloads sit in the row; the others are read from event_payloads.
            boolean inlinePayload = cursor.getInt(7) != 0;
            l_2.a_2 builder = l_2.a();
            builder.f(cursor.getString(1));
            builder.e(cursor.getLong(2));
            builder.g(cursor.getLong(3));
            if (inlinePayload) {
                String encodingName = cursor.getString(4);
                // A null encoding name falls back to n_2.g.
                builder.d(new k_2(encodingName == null ? n_2.g : new a_2(encodingName), cursor.getBlob(5)));
            } else {
                String encodingName = cursor.getString(4);
                // Payload chunks for this event are queried by event_id in sequence_num order, so
                // n_2.x with PAYLOAD_JOINER combines them in stored order.
                builder.d(new k_2(encodingName == null ? n_2.g : new a_2(encodingName), (byte[]) n_2.x(eventStore.h().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), DefaultEventUploader.PAYLOAD_JOINER)));
            }
            // A NULL column 6 leaves the builder field unset instead of storing 0.
            if (!cursor.isNull(6)) {
                ((h_2.b_2) builder).b = Integer.valueOf(cursor.getInt(6));
            }
            // The event id and the captured context are attached to each built event.
            list.add(new a2.b_2(eventId, transportContext, builder.b()));
        }
        return null;
    }

    @Override
    public Object execute() {
        y1.a_2 scheduler = (y1.a_2) this.first;
        t1.p_2 transportContext = (t1.p_2) this.second;
        l_2 event = (l_2) this.third;
        scheduler.d.m(transportContext, event);
        scheduler.a.b(transportContext, 1);
        return null;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ExtensionsManager.a((VersionName) this.first, (Context) this.second, (CameraProvider) this.third, completer);
    }
}
