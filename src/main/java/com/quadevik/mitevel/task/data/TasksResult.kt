/*
 * Holds the task screen payload, which Gson builds from JSON through the adapter factory named in
 * the annotation, and carries it between Android components as a Parcelable. writeToParcel and
 * createFromParcel must use the same field order: tips, then the tipsV2 count and entries,
 * signInTask, newUserTask, dailyTask and taskReward. toString prints only the three task fields.
 */
package com.quadevik.mitevel.task.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.ExtReflectiveTypeAdapterFactory
import com.quadevik.mitevel.task.export.TaskSignInBean

@JsonAdapter(ExtReflectiveTypeAdapterFactory::class)
data class TasksResult(
    @SerializedName("tips") val tips: TaskTipsBean,
    @SerializedName("tips_v2") val tipsV2: List<TaskTipsBean>,
    @SerializedName("sign_in_task") val signInTask: TaskSignInBean,
    @SerializedName("new_user_task") val newUserTask: TaskNewUserBean,
    @SerializedName("daily_task") val dailyTask: TaskDailyBean,
    @SerializedName("task_reward") val taskReward: TaskReward
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            tips.writeToParcel(this, flags)
            // The count goes before the entries so the reader knows how many TaskTipsBean records
            // follow. An empty list writes only 0.
            writeInt(tipsV2.size)
            tipsV2.forEach {
                it.writeToParcel(this, flags)
            }
            // signInTask is written with writeParcelable, which also records its class name. The
            // other fields are written bare by their own writeToParcel, so createFromParcel must
            // read this one with readParcelable at the same position.
            writeParcelable(signInTask, flags)
            newUserTask.writeToParcel(this, flags)
            dailyTask.writeToParcel(this, flags)
            taskReward.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TasksResult> {
        override fun createFromParcel(parcel: Parcel): TasksResult {
            return parcel.run {
                val tips = TaskTipsBean.CREATOR.createFromParcel(this)
                val size = readInt()
                // For example, a count of 3 pre-sizes the list and then reads three tips back to
                // back.
                val lstTipsV2 = ArrayList<TaskTipsBean>(size)
                for (i in 0 until size) {
                    lstTipsV2.add(TaskTipsBean.CREATOR.createFromParcel(this))
                }
                // The class loader of TasksResult resolves the class name that writeParcelable
                // stored.
                val signInTask = readParcelable(TasksResult::class.java.classLoader) as TaskSignInBean
                val newUserTask = TaskNewUserBean.CREATOR.createFromParcel(this)
                val dailyTask = TaskDailyBean.CREATOR.createFromParcel(this)
                val taskReward = TaskReward.CREATOR.createFromParcel(this)

                TasksResult(tips, lstTipsV2, signInTask, newUserTask, dailyTask, taskReward)
            }
        }

        override fun newArray(size: Int): Array<TasksResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "TasksResult(signInTask=$signInTask, newUserTask=$newUserTask, dailyTask=$dailyTask)"
    }
}
