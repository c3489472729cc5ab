package executor

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names each thread of a pool after the pool: name-1, name-2, and so on.
 */
class ExecutorThreadFactory(private val name: String) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, "$name-${count.incrementAndGet()}")
    }
}
