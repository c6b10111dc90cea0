/*
 * Turns an incoming link URL into a stack of intent keys and publishes it through a state flow for
 * the screen to observe. Each openDeeplink call cancels the run before it, reads the logged-in
 * preference and session state, and matches the URL. It then either loads a web-client session
 * first or builds the stack directly. Only updateIntentKeyStack writes the state, so a run
 * cancelled while loading the session publishes nothing.
 */
package com.telsavik.airtable.activity.deeplink

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository
import com.telsavik.airtable.libcouroutine.cancelIfNecessary
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.navigation.deeplink.DeeplinkMatcher
import com.telsavik.airtable.navigation.deeplink.MatchedDeeplink
import com.telsavik.airtable.sync.SessionLoader
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class DeeplinkViewModel @Inject constructor(
    private val deeplinkMatcher: DeeplinkMatcher,
    private val userSessionRepository: UserSessionRepository,
    private val featureFlagDataProvider: FeatureFlagDataProvider,
    private val userSharedPreferencesRepository: UserSharedPreferencesRepository,
    private val sessionLoader: SessionLoader,
    private val exceptionLogger: ExceptionLogger,
) : ViewModel() {
    /**
     * The latest launched run, which the next openDeeplink call cancels before it starts a new
     * one.
     */
    private var openDeeplinkJob: Job? = null

    private val _uiState = MutableStateFlow(DeeplinkViewState())
    val uiState: StateFlow<DeeplinkViewState> = _uiState

    fun openDeeplink(urlString: String?) {
        openDeeplinkJob?.cancelIfNecessary()
        openDeeplinkJob = viewModelScope.launch {
            val isUserLoggedIn: Boolean = userSharedPreferencesRepository.getPreference(PreferenceKeys.IS_LOGGED_IN, false)
            val isSessionInitialized = userSessionRepository.isSessionInitialized()
            // A null URL is matched as an empty string, so matchOrDefault still produces a match.
            val deeplinkMatch = deeplinkMatcher.matchOrDefault(urlString ?: "")

            // Example: flag true and session not ready means load, then the logged-in stack. Flag
            // true and session ready means the logged-in stack now. Flag false means the
            // logged-out stack, whatever the session state.
            if (isUserLoggedIn && !isSessionInitialized) {
                loadSessionAndUpdateIntentKeyStack(deeplinkMatch)
            } else {
                updateIntentKeyStack(deeplinkMatch, isSessionInitialized && isUserLoggedIn)
            }
        }
    }

    private suspend fun loadSessionAndUpdateIntentKeyStack(deeplinkMatch: MatchedDeeplink) {
        try {
            sessionLoader.loadWebClient().await()
        } catch (e: CancellationException) {
            // A newer link cancelled this one, so it sets no state.
            throw e
        } catch (e: Exception) {
            LogDebug.e(this.javaClass.name, "Exception starting session:", e)
            exceptionLogger.reportNonFatalException(e)
            // If loading fails, the logged-in stack is still built: its screens send a user who is
            // flagged logged in but has no session to the session loader.
        }
        updateIntentKeyStack(deeplinkMatch, true)
    }

    private fun updateIntentKeyStack(deeplinkMatch: MatchedDeeplink, isUserLoggedIn: Boolean) {
        val intentKeyStack = deeplinkMatch.produceIntentKeyStack(
            isUserLoggedIn = isUserLoggedIn,
            isFromWebView = false,
            featureFlagDataProvider = featureFlagDataProvider,
        )

        // copy replaces only the key stack and keeps any other fields of the current state.
        _uiState.update { it.copy(intentKeyStack = intentKeyStack) }
    }
}
