/*
 * Screen that shows user messages: it inflates its view binding, applies the immersive layout to
 * the top bar, places MessageFragment in the container and closes on back.
 */
package com.quadevik.mitevel.user.message

import androidx.fragment.app.commit
import com.airbnb.mvrx.viewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenmero.framework.frame.utils.ViewClickHelper.setThrottledClickListener
import com.quadevik.mitevel.base.BaseActivity
import androidx.viewbinding.ViewBinding
import me.ActivityMessageBinding

/**
 * Other modules open this screen through this ARouter path.
 */
@Route(path= "/user/message", name = "用户消息")
class MessageActivity : BaseActivity() {

    private val viewModel : MessageViewModel by viewModel()

    override fun createBinding(): ViewBinding {
        return ActivityMessageBinding.inflate(layoutInflater,null,false)
    }

    override fun initViews() {
        val bindingTmp = binding as ActivityMessageBinding
        setImmerseLayout(bindingTmp.topBar)
        val tag = MessageFragment::class.simpleName
        supportFragmentManager.commit{
            // Replace clears the container first, so a second initViews call still leaves one
            // MessageFragment.
            replace(bindingTmp.fragmentContainer.id,MessageFragment::class.java,null,tag)
        }
        bindingTmp.backIv.setThrottledClickListener {
           finish()
        }
    }
}
