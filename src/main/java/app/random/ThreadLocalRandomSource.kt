/*
 * Supplies Kotlin's Random API from ThreadLocalRandom. Each call looks up the calling thread's
 * generator, so threads share no state and need no locking. The suppression lets the class extend
 * the internal AbstractPlatformRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * [AbstractPlatformRandom] implementation that relies on [ThreadLocalRandom].
 */
internal class ThreadLocalRandomSource : AbstractPlatformRandom() {

    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
