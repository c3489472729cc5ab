package mitevel.viewmodel

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

/**
 * Creates a fragment's view model, keyed by the view model class name: scoped to the fragment, or,
 * with [existing], the one already created in the activity's scope (Mavericks throws if none is).
 */
@OptIn(InternalMavericksApi::class)
open class ViewModelDefaultClosure<VM : MavericksViewModel<S>, S : MavericksState>(
    private val viewModelClass: KClass<out VM>,
    private val stateClass: KClass<S>,
    private val fragment: Fragment,
    private val viewModelClassInlined: KClass<out VM>,
    private val existing: Boolean,
) : (MavericksStateFactory<VM, S>) -> VM {
    override fun invoke(stateFactory: MavericksStateFactory<VM, S>): VM {
        val activity = fragment.requireActivity()
        val args = fragment._fragmentArgsProvider()
        val context = if (existing) {
            ActivityViewModelContext(activity, args)
        } else {
            FragmentViewModelContext(activity, args, fragment)
        }
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            stateClass.java,
            context,
            viewModelClassInlined.java.name,
            forExistingViewModel = existing,
            initialStateFactory = stateFactory
        )
    }
}
