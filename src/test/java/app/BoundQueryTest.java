/*
 * Checks BoundQuery's three roles against a real in-memory SQLite database and plain lambdas.
 * These are binding an argument array onto a statement by Java type, passing its name and value to
 * a PropertyStore, and loading a Request through a Loader, with the result delivered on a
 * Dispatcher's executor.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.db.BoundQuery;
import app.internal.Callback;
import app.internal.CallbackWrapper;
import app.internal.Dispatcher;
import app.internal.Request;
import app.sqlite.SqliteProgram;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoundQueryTest {
    @Test
    public void bindArgsBindsEachSupportedType() {
        // create(null) opens a database held in memory, so every test starts with an empty schema.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (a, b, c, d, e, f, g, h, i, j)");
        SQLiteStatement insert = db.compileStatement("INSERT INTO t VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        // Each supported Java type appears once, in the order of columns a to j, so argument i is
        // read back from column i.
        Object[] args = {null, new byte[] {1, 2}, 1.5f, 2.25, 1L << 40, 7, (short) -3, (byte) 9, "shama", true};
        new BoundQuery("t", args).bindArgs(new SqliteProgram(insert));
        insert.executeInsert();
        Cursor row = db.rawQuery("SELECT * FROM t", null);
        row.moveToFirst();
        assertTrue(row.isNull(0));
        assertArrayEquals(new byte[] {1, 2}, row.getBlob(1));
        // The Float 1.5f widens to a double without loss, because 1.5 is exact in both types, so
        // zero tolerance holds.
        assertEquals(1.5, row.getDouble(2), 0);
        assertEquals(2.25, row.getDouble(3), 0);
        // 1L << 40 = 1099511627776 is beyond int range, so reading it back whole shows the long
        // was bound without truncation.
        assertEquals(1L << 40, row.getLong(4));
        assertEquals(7, row.getLong(5));
        // Short and Byte values are stored as integers, and the sign of -3 survives.
        assertEquals(-3, row.getLong(6));
        assertEquals(9, row.getLong(7));
        assertEquals("shama", row.getString(8));
        // true is stored as the integer 1.
        assertEquals(1, row.getLong(9));
    }

    @Test
    public void bindArgsRejectsAnotherType() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (a, b)");
        SqliteProgram insert = new SqliteProgram(db.compileStatement("INSERT INTO t VALUES (?, ?)"));
        // The Integer in the first slot is accepted; only the Character 'c' is expected to make
        // bindArgs throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new BoundQuery("t", new Object[] {1, 'c'}).bindArgs(insert));
    }

    @Test
    public void execWithSetsTheNamedPropertyOnTheStore() {
        List<String> set = new ArrayList<>();
        BoundQuery query = new BoundQuery("volume", "7");
        // execWith must make exactly one setProperty call, volume=7, and getName must still return
        // the name.
        query.execWith((app.service.PropertyStore) (name, value) -> set.add(name + "=" + value));
        assertEquals(List.of("volume=7"), set);
        assertEquals("volume", query.getName());
    }

    @Test
    public void bindToLoadsTheRequestAndDeliversOnTheDispatcher() {
        List<Runnable> queued = new ArrayList<>();
        List<Object> delivered = new ArrayList<>();
        Request request = new Request();
        Callback callback = delivered::add;
        // The loader checks that it received the same Request and a CallbackWrapper, then reports
        // a result at once, on the test thread.
        new BoundQuery(new Dispatcher(queued::add), request).bindTo((app.internal.Loader) (loaded, wrapped) -> {
            assertEquals(request, loaded);
            assertTrue(wrapped instanceof CallbackWrapper);
            wrapped.onResult("rows");
        }, callback);
        // Nothing arrives until the queued Runnable runs, so delivery goes through the
        // Dispatcher's executor and not straight from the loader.
        assertTrue(delivered.isEmpty());
        queued.get(0).run();
        assertEquals(List.of("rows"), delivered);
    }
}
