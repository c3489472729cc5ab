/*
 * Dispatches a click by clickType to the owner, cast to the type that code expects. 0 retries and
 * dismisses a NetworkDialog, 1 submits a profile, 2 reloads news and ads, 3 hides the network view
 * and refreshes a detail screen, 4 finishes a comment reply screen, 5 opens a share chooser, 6
 * forwards to a video action callback, and every other value toggles a YouTube player. An owner of
 * the wrong type fails with ClassCastException at click time.
 */
package com.quadevik.mitevel.base.dialog

import android.content.Intent
import android.view.View
import com.fenmero.framework.frame.utils.extensions.hideView
import com.quadevik.mitevel.login.fragment.ProfileBaseFragment
import com.quadevik.mitevel.news.category.NewsCategoryListFragment
import com.quadevik.mitevel.news.detail.RenderDetailFragment
import com.quadevik.mitevel.news.detail.comment.CommentReplyFragment
import com.quadevik.mitevel.user.me.MeFragment
import ui.videodetail.VideoActionBinder
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController

class DialogClickListener(private val owner: Any,private val clickType:Int):  View.OnClickListener {
    override fun onClick(view: View?) {
        when(clickType){
            0-> {
                (owner as NetworkDialog).let {
                    // The retry listener runs before the dialog closes.
                    it.closeListener?.onTryAgain()
                    it.dismiss()
                }
            }
            1 -> (owner as ProfileBaseFragment).submitProfile()
            2 -> {
                (owner as NewsCategoryListFragment).loadNewsAndAds()
            }
            3 -> {
                (owner as RenderDetailFragment).let {
                    it.binding.networkView.root.hideView()
                    it.refreshDetail()
                }
            }
            4 -> {
                (owner as CommentReplyFragment).finishActivity()
            }
            5 -> {
                (owner as MeFragment).let {
                    // Any exception while building or starting the chooser is swallowed, so the
                    // click simply does nothing.
                    try {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_SUBJECT, "MiteVel")
                        val shareMessage = " Recommend you the best news app:\n\nhttps://play.google.com/store/apps/details?id=com.quadevik.mitevel".trimIndent()
                        intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                        it.startActivity(Intent.createChooser(intent, "Choose one"))
                    } catch (e: Exception) {
                    }
                }
            }
            6 -> {
                (owner as VideoActionBinder).let {
                    it.callback.onActionClick()
                }
            }
            else -> (owner as DefaultPlayerUiController).let {
                // Pauses while playing and otherwise plays, using the controller's own isPlaying.
                if (it.isPlaying) it.youTubePlayer.pause() else it.youTubePlayer.play()
            }
        }
    }
}
