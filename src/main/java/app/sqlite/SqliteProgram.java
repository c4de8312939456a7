/*
 * Every bind goes straight to the wrapped SQLiteProgram, with the two arguments swapped back into
 * the platform's (index, value) order where this wrapper takes the value first.
 */
package app.sqlite;

import android.database.sqlite.SQLiteProgram;

/**
 * Binds onto an SQLite statement with the argument orders that BoundQuery uses; indices are
 * 1-based.
 */
public final class SqliteProgram {
    /**
     * Owned by the caller; no code here closes or clears it.
     */
    public final SQLiteProgram program;

    public SqliteProgram(SQLiteProgram program) {
        this.program = program;
    }

    public final void bindNull(int index) {
        program.bindNull(index);
    }

    public final void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    /**
     * The value comes first here and in bindString, but the index comes first in bindNull,
     * bindBlob and bindLong.
     */
    public final void bindDouble(double value, int index) {
        program.bindDouble(index, value);
    }

    public final void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public final void bindString(String value, int index) {
        program.bindString(index, value);
    }
}
