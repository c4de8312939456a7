/*
 * Carries the Executor for delivery; in BoundQueryTest, results arrive only once that executor
 * runs them.
 */
package app.internal;

import java.util.concurrent.Executor;

public final class Dispatcher {
    public final Executor delegate;

    public Dispatcher(Executor delegate) {
        this.delegate = delegate;
    }
}
