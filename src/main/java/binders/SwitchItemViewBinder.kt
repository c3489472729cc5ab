package binders

/**
 * The binder of a switch row (ItemSwitchBinding): a click on the row's switch reports its new
 * state to listener.
 */
class SwitchItemViewBinder(val listener: SwitchChangedListener) {

    interface SwitchChangedListener {
        fun onSwitchChanged(checked: Boolean)
    }
}
