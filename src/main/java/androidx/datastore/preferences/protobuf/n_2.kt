package androidx.datastore.preferences.protobuf

import com.airbnb.mvrx.MavericksDelegateProvider
import kotlin.reflect.KProperty

/**
 * Mavericks' view-model delegate provider under the name the pages' delegates extend (an app
 * class kept under this package name): a delegate writes [c], and `val vm by delegate` reaches it
 * through provideDelegate.
 */
abstract class n_2<T, VM> : MavericksDelegateProvider<T, VM>() {
    abstract fun c(thisRef: T, property: KProperty<*>): Lazy<VM>

    final override fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> = c(thisRef, property)
}
