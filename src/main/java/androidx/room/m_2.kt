/*
 * Keeps two untyped slots, a and b, whose contents depend on the constructor: the database plus an
 * identity-keyed set, an empty HashMap in a, or two objects as given. a() caches an unmodifiable
 * copy of map a in b. Each zza casts a and b to the types it needs, so it only works on an
 * instance built for that use.
 */
package androidx.room

import android.content.Context

import com.google.android.gms.internal.ads.k80
import com.google.android.gms.internal.ads.oz1
import com.google.android.gms.internal.ads.t60
import com.google.android.gms.internal.ads.vg0
import com.google.android.gms.internal.ads.xy1
import com.google.android.gms.internal.ads.yp0
import com.google.android.gms.internal.ads.z60

import java.util.Collections
import java.util.IdentityHashMap

class m_2 : p8.c_2, xy1, k80 {
    @JvmField val a: Any?

    @JvmField var b: Any? = null

    @Synchronized
    fun a(): Map<*, *> {
        // The copy is made only while b is null, under the instance lock; later changes to a do
        // not reach the cached map.
        if ((b as Map<*, *>?) == null) {
            b = Collections.unmodifiableMap(HashMap<Any?, Any?>(a as Map<Any?, Any?>))
        }
        return b as Map<*, *>
    }

    constructor(obj: Any?, arg1: Any?) {
        a = obj
        b = arg1
    }

    constructor(database: RoomDatabase) {
        a = database
        b = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    }

    constructor() {
        a = HashMap<Any, Any>()
    }

    override fun zza_3(): Any? {
        val context = (a as com.google.android.play.core.appupdate.i_2).a.a as Context?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        val o = (b as p8.c_2).zza_3()
        return com.google.android.play.core.appupdate.o_2(context, o as com.google.android.play.core.appupdate.p_2)
    }

    override fun zza(): oz1 {
        val obj = a as z60
        val b = (this.b as xy1).zza()
        return t60(
            obj.c,
            b,
            obj.p,
            obj.q,
            obj,
            vg0(obj, 6)
        )
    }

    override fun zza(z: Boolean, i: Int, msg: String?, url: String?) {
        val obj = this.a as yp0
        val data = this.b as Map<*, *>
        // The id comes from map b; when the map has no id entry, null is sent as the id.
        obj.b.b(hashMapOf<String, String?>("messageType" to "validatorHtmlLoaded", "id" to data["id"] as String?))
    }
}
