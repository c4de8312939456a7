/*
 * The producer's thread returns from onResult at once, and the wrapped callback sees the result
 * only when the executor runs the queued task. This is why BoundQueryTest finds nothing delivered
 * before it runs its queue.
 */
package app.internal;

import java.util.concurrent.Executor;

/**
 * Hands each result to the wrapped callback on the given executor.
 */
public final class CallbackWrapper implements Callback {
    public final Callback callback;
    public final Executor executor;

    public CallbackWrapper(Callback callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void onResult(Object result) {
        executor.execute(() -> callback.onResult(result));
    }
}
