/*
 * Serves as one value object in three roles, decided by what the constructors put in name and
 * args. As a QueryBindable, args holds an Object array of SQL arguments bound by position. As a
 * loader callback, name holds a Dispatcher and args a Request. As a property step, both hold
 * Strings. Each method casts the fields to the types its role expects, so calling a method that
 * does not match how the object was built throws ClassCastException.
 */
package app.db;

import app.service.PropertyStore;

import app.internal.Configuration;
import app.internal.Request;
import app.internal.ResultCallback;
import app.internal.ValueCallback;
import app.internal.Dispatcher;
import app.internal.CallbackWrapper;
import app.internal.Loader;

import app.model.ItemInfo;

import app.sqlite.SqliteProgram;

public class BoundQuery implements QueryBindable, ResultCallback, ValueCallback {

    public final Object name;
    public final Object args;

    public BoundQuery(Object name, Object args) {
        this.name = name;
        this.args = args;
    }

    /**
     * Stores the configuration in args and the item in name, which reverses the parameter order of
     * the other constructor.
     */
    public BoundQuery(Configuration configuration, ItemInfo itemInfo) {
        args = configuration;
        name = itemInfo;
    }

    /**
     * Binds each element by its runtime type. A null or empty array binds nothing. Float is
     * widened to double. Integer, Short and Byte are widened to long. Boolean binds as 1 or 0. For
     * example, {null, 5, "a"} binds NULL at 1, 5L at 2 and "a" at 3. Any other type throws
     * IllegalArgumentException, which stops binding partway through. Note that bindDouble and
     * bindString take the value first and the index second.
     */
    @Override
    public final void bindArgs(SqliteProgram statement) {
        Object[] objArr = (Object[]) args;
        if (objArr != null && objArr.length != 0) {
            for (int i = 0; i < objArr.length; i++) {
                Object obj = objArr[i];
                // bind indices are 1-based
                int i2 = i + 1;
                if (obj == null) {
                    statement.bindNull(i2);
                } else if (obj instanceof byte[]) {
                    statement.bindBlob(i2, (byte[]) obj);
                } else if (obj instanceof Float) {
                    statement.bindDouble(((Float) obj).floatValue(), i2);
                } else if (obj instanceof Double) {
                    statement.bindDouble(((Double) obj).doubleValue(), i2);
                } else if (obj instanceof Long) {
                    statement.bindLong(i2, ((Long) obj).longValue());
                } else if (obj instanceof Integer) {
                    statement.bindLong(i2, ((Integer) obj).intValue());
                } else if (obj instanceof Short) {
                    statement.bindLong(i2, ((Short) obj).shortValue());
                } else if (obj instanceof Byte) {
                    statement.bindLong(i2, ((Byte) obj).byteValue());
                } else if (obj instanceof String) {
                    statement.bindString((String) obj, i2);
                } else if (obj instanceof Boolean) {
                    statement.bindLong(i2, ((Boolean) obj).booleanValue() ? 1 : 0);
                } else {
                    throw new IllegalArgumentException("Cannot bind " + obj + " at index " + i2 + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
            }
        }
    }

    /**
     * obj must be a Loader. The callback is wrapped together with the dispatcher's delegate before
     * the request is handed to load.
     */
    @Override
    public final void bindTo(Object obj, app.internal.Callback callback) {
        Dispatcher dispatcher = (Dispatcher) name;
        Request request = (Request) this.args;
        ((Loader) obj).load(request, new CallbackWrapper(callback, dispatcher.delegate));
    }

    @Override
    public final String getName() {
        return (String) name;
    }

    /**
     * obj must be a PropertyStore. It writes the value held in args under the key held in name.
     */
    @Override
    public final void execWith(Object obj) {
        String str = (String) name;
        String value = (String) args;
        ((PropertyStore) obj).setProperty(str, value);
    }
}
