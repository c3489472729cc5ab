/*
 * Runs tasks on executor a one at a time, in submit order. Each task is queued wrapped in an h0_2,
 * which calls a() after it finishes so that the next queued task starts.
 */
package androidx.room

import java.util.ArrayDeque
import java.util.concurrent.Executor

class i0_2(@JvmField val a: Executor) : Executor {
    @JvmField val b: ArrayDeque<Runnable> = ArrayDeque()
    @JvmField var c: Runnable? = null
    @JvmField val d : Any = Any()
    fun a() {
        synchronized(d) {
            // poll returns null on an empty queue, leaving c null so that the next execute
            // restarts the chain.
            c = b.poll()
            c?.let {
                a.execute(it)
            }
        }
    }
    override fun execute(command: Runnable) {
        synchronized(d) {
            b.offer(h0_2(0, command, this))
            // c is non-null while a task runs, so new tasks just wait in b.
            if (c == null) {
                a()
            }
        }
    }
}
