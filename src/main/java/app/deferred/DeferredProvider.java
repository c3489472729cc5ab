/*
 * Lets callers register handlers for a provider that may arrive later. While delegate is the
 * shared kind-0 marker, whenAvailable queues handlers in a chain; otherwise it runs them at once.
 * get() only forwards, so it returns null while the marker is in place.
 */
package app.deferred;

import androidx.work.impl.model.t_2;

import app.ads.HandlerChain;

import inject.Deferred;
import inject.Provider;

public final class DeferredProvider<T> implements Provider<T>, Deferred<T> {
    public static final t_2 sentinelFactory = new t_2(8);
    public static final BlockingExecutorProvider NULL_PROVIDER = new BlockingExecutorProvider(0);

    public Deferred.DeferredHandler<T> handlers;
    public volatile Provider<T> delegate;

    public DeferredProvider(t_2 handler, Provider<T> provider) {
        this.handlers = handler;
        this.delegate = provider;
    }

    // Runs the handler now if a provider is set, otherwise queues it behind the earlier handlers.
    @Override
    public final void whenAvailable(Deferred.DeferredHandler<T> handler2) {
        Provider<T> provider;
        Provider<T> current = this.delegate;
        BlockingExecutorProvider blockingExecutorProvider = NULL_PROVIDER;
        // Unlocked fast path on the volatile field; the check is by identity with the marker, not
        // by equals.
        if (current != blockingExecutorProvider) {
            handler2.handle(current);
            return;
        }
        Provider<T> provider2;
        synchronized (this) {
            // Re-read under the lock, since delegate may have changed after the first read; this
            // way a handler is either queued or run, never both and never neither.
            provider2 = this.delegate;
            if (provider2 != blockingExecutorProvider) {
                provider = provider2;
            } else {
                this.handlers = new HandlerChain(this.handlers, handler2);
                provider = null;
            }
        }
        if (provider != null) {
            handler2.handle(provider2);
        }
    }

    @Override
    public final T get() {
        return this.delegate.get();
    }
}
