/*
 * Declares a query that has a name and binds its own arguments onto an SqliteProgram.
 */
package app.db;

import app.sqlite.SqliteProgram;

public interface QueryBindable {
    String getName();

    void bindArgs(SqliteProgram statement);
}
