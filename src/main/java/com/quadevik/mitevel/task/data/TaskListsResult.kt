/*
 * Carries the task list response, which is two counters plus ad, reading and reward task lists,
 * mapped from JSON by Gson and passable as a Parcelable. writeToParcel writes the counters and
 * then each list as a count followed by its elements. CREATOR rebuilds each list by reading its
 * count and looping that many times.
 */
package com.quadevik.mitevel.task.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class TaskListsResult(
    /** 阅读金币 */
    @SerializedName("read_earn_coins") val readIncomeCoins: Int,
    /** 已阅读时长 */
    @SerializedName("read_min") val readTime: Int,
    /** 广告任务列表 */
    @SerializedName("ad_tasks") val adTasks: List<AdTaskBean>,
    /** 阅读任务列表 */
    @SerializedName("read_tasks") val readTasks: List<RewardTaskBean>,
    /** 奖励任务列表  */
    @SerializedName("reward_tasks") val rewardTasks: List<RewardTaskBean>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(readIncomeCoins)
        out.writeInt(readTime)
        // Each list gets its own size prefix because the elements have no terminator. With 2 ad
        // tasks, no reading tasks and 1 reward task, the stream is the two counters, then 2 and
        // two ad beans, then 0, then 1 and one reward bean.
        out.writeInt(adTasks.size)
        adTasks.forEach { it.writeToParcel(out, flags) }
        out.writeInt(readTasks.size)
        readTasks.forEach { it.writeToParcel(out, flags) }
        out.writeInt(rewardTasks.size)
        rewardTasks.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<TaskListsResult?> {
        override fun createFromParcel(parcel: Parcel): TaskListsResult {
            val readIncomeCoins = parcel.readInt()
            val readTime = parcel.readInt()
            val adTaskSize = parcel.readInt()
            val adTasks = mutableListOf<AdTaskBean>()
            for (i in 0 until adTaskSize) {
                adTasks.add(AdTaskBean.CREATOR.createFromParcel(parcel))
            }
            val readTaskSize = parcel.readInt()
            // Reading tasks are restored as RewardTaskBean, matching the declared list type, so
            // the reading list and the reward list share one element format.
            val readTasks = mutableListOf<RewardTaskBean>()
            for (i in 0 until readTaskSize) {
                readTasks.add(RewardTaskBean.CREATOR.createFromParcel(parcel))
            }
            val rewardTaskSize = parcel.readInt()
            val rewardTasks = mutableListOf<RewardTaskBean>()
            for (i in 0 until rewardTaskSize) {
                rewardTasks.add(RewardTaskBean.CREATOR.createFromParcel(parcel))
            }
            return TaskListsResult(readIncomeCoins, readTime, adTasks, readTasks, rewardTasks)
        }

        override fun newArray(size: Int): Array<TaskListsResult?> {
            return arrayOfNulls(size)
        }
    }
}
