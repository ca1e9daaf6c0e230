/*
 * Holds the latest ServiceLoginState as LiveData that observers can only read.
 */
package com.dranotix.authenticationsdk.loginstate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class LoginStateManager {
    private val _loginStateLiveData: MutableLiveData<ServiceLoginState> = MutableLiveData()
    val loginStateLiveData: LiveData<ServiceLoginState> = _loginStateLiveData

    internal fun setCurrentState(newState: ServiceLoginState) {
        // postValue hands the value to the main thread, so any thread may call this, and quick
        // repeated posts deliver only the last one.
        _loginStateLiveData.postValue(newState)
    }
}
