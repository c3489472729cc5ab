/*
 * Holds everything the benefits screen shows as one immutable Mavericks state: login status, tips,
 * coin balance and wallet links, sign-in progress, reading tasks, invite and video reward tasks,
 * and new-user data. Every field has a default, so an empty state can be built before any data
 * arrives, and changes produce a new instance through the data class copy.
 */
package com.quadevik.mitevel.task.welfare

import com.airbnb.mvrx.MavericksState
import com.quadevik.mitevel.task.data.InviteTaskBean
import com.quadevik.mitevel.task.data.ReadingTaskBean
import com.quadevik.mitevel.task.data.RewardTaskBean
import com.quadevik.mitevel.task.data.TaskNewUserBean
import com.quadevik.mitevel.task.data.TaskTipsBean
import com.quadevik.mitevel.task.export.SignInBean
import reward.BenefitsExtra

data class BenefitsState(
    val isLoggedIn: Boolean = false,
    val tipsV2: List<TaskTipsBean> = emptyList(),
    //余额
    val remainCoins: Int = 0,
    val todayCoins: Int = 0,
    val remainDollar: String = "",
    val walletUrl : String = "",
    val withdrawURL : String = "",
    //签到
    val isSignedInToday: Boolean = false,
    val inviteURL : String = "",
    val pendingCoins : Int? = 0,
    val pendingCount : Int? = 0,

    val signInBeans : List<SignInBean> = emptyList(),
    val signDays: Int = 0,

    val extra: BenefitsExtra? = null,
    val totalSignInDays : Int = 7,
    val totalSignInRewardCoins : Int = 100,
    val readTasks: List<ReadingTaskBean> = emptyList(),

    val inviteFriendTask : InviteTaskBean? = null,
    val watchVideoTask : RewardTaskBean? = null,

    val newUser : TaskNewUserBean? = null,
) : MavericksState {
    /**
     * Prints only the balance, sign-in and task fields; isLoggedIn, tipsV2, withdrawURL,
     * inviteURL, pending counts and extra stay out, and a new constructor field appears here only
     * once it is added by hand.
     */
    override fun toString(): String {
        return "BenefitsState(remainCoins=$remainCoins, todayCoins=$todayCoins, remainDollar='$remainDollar', walletUrl='$walletUrl', isSignedInToday=$isSignedInToday, signInBeans=$signInBeans, signDays=$signDays, totalSignInDays=$totalSignInDays, totalSignInRewardCoins=$totalSignInRewardCoins, readTasks=$readTasks, inviteFriendTask=$inviteFriendTask, watchVideoTask=$watchVideoTask, newUser=$newUser)"
    }
}
