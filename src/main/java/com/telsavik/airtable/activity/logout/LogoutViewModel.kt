/*
 * Starts a logout as soon as the view model is built, using a flag from the activity's extras. It
 * exposes a state flow whose isLogoutFinished turns true once LogoutManager.logout returns.
 */
package com.telsavik.airtable.activity.logout

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityViewModelCompanion
import com.telsavik.airtable.libcouroutine.applyMutation
import com.telsavik.airtable.navigation.core.IntentKey

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LogoutViewModel
@Inject
constructor(
    private val logoutManager: LogoutManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    companion object : ActivityViewModelCompanion<IntentKey.Logout>

    val extras: IntentKey.Logout by savedStateHandle.activityExtra()

    private val _uiState = MutableStateFlow(LogoutUiState())
    val uiState = _uiState.asStateFlow()

    init {
        /**
         * Launched in viewModelScope, so clearing the view model before logout returns cancels it,
         * and isLogoutFinished then never becomes true.
         */
        viewModelScope.launch {
            logoutManager.logout(needToLogoutOfWebviewClient = extras.needToLogoutOfWebviewClient)
            _uiState.applyMutation {
                it.copy(isLogoutFinished = true)
            }
        }
    }
}
