package livedata

import androidx.lifecycle.MutableLiveData

/**
 * The result of one request, delivered to observers when it arrives; null stands for a failed
 * request. [post] may be called from any thread.
 */
class ResultLiveData<T> : MutableLiveData<T?>() {

    fun post(value: T?) {
        postValue(value)
    }
}
