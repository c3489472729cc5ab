package args

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks

/** The Mavericks arguments of a fragment, as view-model contexts take them. */
object FragmentArgs {
    /** What the fragment was started with under Mavericks.KEY_ARG, or null. */
    @Suppress("DEPRECATION")
    fun of(fragment: Fragment): Any? = fragment.arguments?.get(Mavericks.KEY_ARG)
}
