/*
 * Clears a Boolean LiveData by posting null, which observers must handle.
 */
package jp.co.cyvatro.usstock.util.account

import androidx.lifecycle.MutableLiveData

fun MutableLiveData<Boolean>.clearValue() = postValue(null)
