package livedata

import androidx.lifecycle.MutableLiveData

/**
 * LiveData a view model returns for one request: the request's coroutine posts its result, the
 * caller observes it.
 */
class ResultLiveData<T> : MutableLiveData<T>() {

    /** Posts value from any thread, like postValue. */
    fun post(value: T) {
        postValue(value)
    }
}
