package mitevel.viewmodel

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Provides a fragment's view model lazily through Mavericks' delegate factory, keyed by
 * [keyFactory]: the fragment's own one, or, with [existing], the one already in the activity's
 * scope.
 */
@OptIn(InternalMavericksApi::class)
open class ViewModelDelegateProvider<T, VM : MavericksViewModel<S>, S : MavericksState>(
    private val viewModelClass: KClass<VM>,
    private val keyFactory: () -> String,
    private val stateClass: KClass<S>,
    private val existing: Boolean,
    private val viewModelProvider: (MavericksStateFactory<VM, S>) -> VM,
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    override fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> =
        Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            keyFactory,
            stateClass,
            existing,
            viewModelProvider
        )
}
