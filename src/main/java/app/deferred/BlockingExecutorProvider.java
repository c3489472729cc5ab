/*
 * Supplies either null or a newly built scheduled executor, chosen by the int passed to the
 * constructor; DeferredProvider keeps a kind-0 instance as its marker for a provider that is not
 * yet available.
 */
package app.deferred;

import com.google.firebase.concurrent.CustomThreadFactory;
import com.google.firebase.concurrent.DelegatingScheduledExecutorService;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import inject.Provider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class BlockingExecutorProvider implements Provider {
    public final int kind;

    public BlockingExecutorProvider(int i) {
        this.kind = i;
    }

    // Kind 0 provides nothing; any other kind builds the blocking executor.
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return null;
            default:
                Lazy<ScheduledExecutorService> lazy = ExecutorsRegistrar.a;
                // Each call builds a fresh cached pool, which creates threads on demand and reuses
                // idle ones, and wraps it with ExecutorsRegistrar.d.get(); nothing is kept between
                // calls.
                ExecutorService newCachedThreadPool = Executors.newCachedThreadPool(new CustomThreadFactory("Firebase Blocking", 11, null));
                return new DelegatingScheduledExecutorService(newCachedThreadPool, ExecutorsRegistrar.d.get());
        }
    }
}
