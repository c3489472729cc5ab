// Stands in for an internal object of the Google measurement SDK (not served): CacheHolder can be
// built around one and holds it as its store. Nothing reads a member of it.
package com.google.android.gms.measurement.internal

open class n4_2
