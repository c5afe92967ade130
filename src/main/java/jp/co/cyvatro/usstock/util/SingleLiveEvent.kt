package jp.co.cyvatro.usstock.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util2.Logger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that notifies its observer only once for each value set
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    companion object

    /**
     * Set by each setValue and cleared by the first wrapper that delivers the value.
     */
    private val pending = AtomicBoolean(false)

    /**
     * @param owner LifecycleOwner
     * @param observer Observer
     */
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // This only logs a warning. With several observers, whichever wrapper wins compareAndSet
        // gets the value, and the rest skip it.
        if (hasActiveObservers()) {
            Logger.warn("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    /**
     * @param value T
     */
    @MainThread
    override fun setValue(value: T?) {
        // Set before super.setValue so the synchronous dispatch sees true.
        pending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun clear() {
        // Goes through setValue, so observers receive null once.
        value = null
    }
}
