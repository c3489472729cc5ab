/*
 * Gathers several unrelated interface implementations on one class: companion helpers that pack a
 * duration into a tagged Long, a wall-clock reader, a converter that copies a buffer's bytes into
 * a byte-array resource, a parser for ChaCha20Poly1305 key records, and two zza callbacks. The
 * companion also holds ready-made instances, three of them separate v_2 objects. The members share
 * no mutable state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.work

import buffer.ByteBufferHolder
import com.bumptech.glide.load.engine.t_2
import com.google.android.gms.ads.internal.overlay.zzo
import com.google.android.gms.internal.ads.cl0
import com.google.android.gms.internal.ads.f02
import com.google.android.gms.internal.ads.fz1
import com.google.android.gms.internal.ads.h32
import com.google.android.gms.internal.ads.k02
import com.google.android.gms.internal.ads.m62
import com.google.android.gms.internal.ads.n90
import com.google.android.gms.internal.ads.nh0
import com.google.android.gms.internal.ads.ni1
import com.google.android.gms.internal.ads.tx1
import com.google.android.gms.internal.ads.xx1
import com.google.android.gms.internal.ads.zzgqf
import com.google.android.gms.internal.ads.zzgul
import com.google.android.gms.internal.measurement.aa_2
import com.google.android.gms.internal.measurement.x9_2
import com.google.android.gms.measurement.internal.w2_2
import crypto.CryptoKey
import duration.DurationUnitConverter
import options.Options
import ranges.LongUtils
import resource.ByteArrayResource
import transcode.ResourceConverter
import util.BufferUtils

import java.security.GeneralSecurityException

import kotlin.time.DurationUnit

class v_2 : a_2, cl0, fz1, w2_2, ResourceConverter<ByteBufferHolder, ByteArray> {


    companion object {
        @JvmField
        val a = v_2()
        @JvmField
        val b = n90(1)

        // Packs a millisecond value with the low bit set.
        @JvmStatic
        fun e(rawValue: Long): Long =
            (rawValue shl 1) + 1

        /**
         * Units up to SECONDS skip the range check: even Int.MAX_VALUE seconds is about 2.1e18 ns,
         * which still fits after the shift. For example, f(2, SECONDS) gives 2e9 ns, and 2e9 shl 1
         * = 4e9. The low bit stays 0, unlike the millisecond form from e.
         */
        @JvmStatic
        fun f(value: Int, unit: DurationUnit): Long =
            if (unit <= DurationUnit.SECONDS) {
                DurationUnitConverter.convert(value.toLong(), unit, DurationUnit.NANOSECONDS) shl 1
            } else {
                g(value.toLong(), unit)
            }

        @JvmStatic
        fun g(value: Long, unit: DurationUnit): Long {
            // Finds the largest magnitude in the given unit that stays within the nanosecond
            // bound. Values inside it keep full nanosecond precision.
            val maxNsInUnit = DurationUnitConverter.convert(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
            return if (value in -maxNsInUnit..maxNsInUnit) {
                // For example, 3 DAYS is 2.592e14 ns, which encodes as 5.184e14.
                DurationUnitConverter.convert(value, unit, DurationUnit.NANOSECONDS) shl 1
            } else {
                // Too large for nanoseconds: fall back to clamped milliseconds.
                val valueMillis = DurationUnit.MILLISECONDS.timeUnit.convert(value, unit.timeUnit)
                // Clamping to plus or minus (2^62 - 1) keeps the result of e within Long range,
                // because (2^62 - 1) shl 1 + 1 = 2^63 - 1.
                e(LongUtils.coerceIn(valueMillis, -4611686018427387903L, 4611686018427387903L))
            }
        }

        @JvmField
        val c = nh0(5)
        @JvmField
        val d = ni1()
        @JvmField
        val e = v_2()
        @JvmField
        val f = v_2()

        @JvmStatic
        fun kotlinx.coroutines.channels.n_2<com.google.android.play.core.ktx.b_2>.h(
            channelResult: com.google.android.play.core.ktx.b_2
        ) {
            val channelClosed = this.u(channelResult) is kotlinx.coroutines.channels.g_2.b_2
        }
    }

    /**
     * Wall-clock milliseconds, so the value can jump if the system clock is changed.
     */
    override fun a(): Long = System.currentTimeMillis()

    override fun copyToByteArray(
        resource: t_2<ByteBufferHolder>,
        options: Options
    ): t_2<ByteArray> {
        val elementSlice = resource.get().wrapper.loader.wrapper.getBuffer().asReadOnlyBuffer()

        val backingArray: BufferUtils.Slice? =
            if (!elementSlice.isReadOnly() && elementSlice.hasArray()) {
                BufferUtils.Slice(
                    elementSlice.array(),
                    elementSlice.arrayOffset(),
                    elementSlice.limit()
                )
            } else null
        var buf: ByteArray
        // The backing array is handed over without copying only when the view covers it from
        // offset 0 through its full length.
        if (backingArray != null &&
            backingArray.offset == 0 &&
            backingArray.limit == backingArray.data.size
        ) {
            buf = elementSlice.array()
        } else {
            // We want to copy all elements of the buffer.
            val dup = elementSlice.asReadOnlyBuffer()
            buf = ByteArray(dup.limit())
            dup.position(0)
            dup[buf]
        }
        return ByteArrayResource(buf)
    }

    override fun c(k: k02): CryptoKey {
        // Any record with another type URL is rejected before the key bytes are parsed.
        if ((k as f02).a != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
            throw IllegalArgumentException(
                "Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey")
        }
        val format: h32
        try {
            format = h32.A(k.c, m62.c)
            if (format.x() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val outputPrefixType: zzgqf = k.e
            // Ordinals 2 and 4 map to the same prefix. Ordinal 0 and any ordinal above 4 are
            // rejected.
            val prefix: xx1 = when (outputPrefixType.ordinal) {
                1 -> xx1.b
                2 -> xx1.c
                3 -> xx1.d
                4 -> xx1.c
                else -> throw GeneralSecurityException(
                    "Unable to parse OutputPrefixType: " + outputPrefixType.zza())
            }
            return tx1.q(
                prefix,
                com.google.android.exoplayer2.source.hls.n_2.f(format.B().zzA()),
                k.f)
        } catch (e: zzgul) {
            // A protobuf parse failure is rethrown as GeneralSecurityException, so callers handle
            // a single exception type.
            throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
        }
    }

    override fun zza(): Any? = (x9_2.b.get() as aa_2).b()

    /**
     * Any argument that is not a zzo fails with ClassCastException.
     */
    override fun zza(o: Any?) {
        (o as zzo).zzbv()
    }

}
