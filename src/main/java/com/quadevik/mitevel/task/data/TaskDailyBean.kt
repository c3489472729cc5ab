/*
 * Carries a daily task summary that Gson fills from snake_case JSON keys and that can be passed as
 * a Parcelable. writeToParcel flattens three counters, a length-prefixed reading task list and the
 * reward and invite task objects, and CREATOR reads them back in that exact order.
 */
package com.quadevik.mitevel.task.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class TaskDailyBean(
    /** 已阅读时长（分钟） */
    @SerializedName("have_read_min") val haveReadMin: Int,
    /** 阅读收益 */
    @SerializedName("read_earn_coins") val readEarnCoins: Int,
    /** 阅读奖励 */
    @SerializedName("reading_reward") val readingReward: Int,
    /** 阅读任务列表 */
    @SerializedName("read_tasks") val readTasks: List<ReadingTaskBean>,
    /** 奖励任务 */
    @SerializedName("reward_task") val rewardTasks: RewardTaskBean,
    /** 邀请任务 */
    @SerializedName("invite_task") val inviteTasks: InviteTaskBean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(haveReadMin)
        out.writeInt(readEarnCoins)
        out.writeInt(readingReward)
        // The count tells the reader how many reading tasks follow, and an empty list writes just
        // 0.
        out.writeInt(readTasks.size)
        readTasks.forEach { it.writeToParcel(out, flags) }
        // Nested objects carry no marker or length, so each nested reader must consume exactly
        // what its writer produced, or every later field shifts.
        rewardTasks.writeToParcel(out, flags)
        inviteTasks.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<TaskDailyBean?> {
        override fun createFromParcel(parcel: Parcel): TaskDailyBean {
            // The locals id, version and reward take the three ints in write order and go into the
            // constructor by position, so they land in haveReadMin, readEarnCoins and
            // readingReward.
            val id = parcel.readInt()
            val version = parcel.readInt()
            val reward = parcel.readInt()
            val readTaskSize = parcel.readInt()
            val readTasks = mutableListOf<ReadingTaskBean>()
            for (i in 0 until readTaskSize) {
                readTasks += ReadingTaskBean.CREATOR.createFromParcel(parcel)
            }
            val rewardTasks = RewardTaskBean.CREATOR.createFromParcel(parcel)
            val inviteTasks = InviteTaskBean.CREATOR.createFromParcel(parcel)
            return TaskDailyBean(id, version, reward, readTasks, rewardTasks, inviteTasks)
        }

        override fun newArray(size: Int): Array<TaskDailyBean?> {
            return arrayOfNulls(size)
        }
    }
}
