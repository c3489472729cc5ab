/*
 * One adapter object fills four callback roles. Each override casts the constructor's target to
 * the type that role needs: an OfflineFragment for activity results, a SearchView for window
 * insets, or a Metadata for player listener events. If the target's type does not match the role
 * it is registered in, the first callback throws ClassCastException.
 */
package app.callback

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.Player
import com.google.android.material.search.SearchView
import com.quadevik.mitevel.news.offline.list.OfflineEvent
import com.quadevik.mitevel.news.offline.list.OfflineFragment
import events.EventDispatcher
import listeners.ListenerRegistry

class CallbackAdapter(val target: Any) :
    ListenerRegistry.Event<Any?>,
    EventDispatcher.Callback,
    OnApplyWindowInsetsListener,
    ActivityResultCallback<Any?> {

    /**
     * Any result code other than 100 or 101, a plain cancel included, dispatches nothing.
     */
    override fun onActivityResult(result: Any?) {
        val fragment = target as OfflineFragment
        result as ActivityResult

        // Result codes sent back by the launched page
        if (result.resultCode == 100) {
            fragment.viewModel.dispatch(OfflineEvent.DeleteCancelled)
        } else if (result.resultCode == 101) {
            fragment.viewModel.dispatch(OfflineEvent.SelectionCleared)
        }
    }

    /**
     * The spacer is turned on only when the top system window inset is above zero. The insets are
     * returned as received, so nothing is consumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        (target as SearchView).setStatusBarSpacerEnabled(insets.systemWindowInsetTop > 0)
        return insets
    }

    override fun invoke(listener: Any?) {
        val playerListener = (listener as Player.Listener)
        playerListener.onMetadata(target as Metadata)
    }

}
