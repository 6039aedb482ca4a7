package livedata

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData whose value may be set and read by anyone.
 */
open class MutableLiveValue<T> : MutableLiveData<T>()
