/*
 * Ends a signed-in session in a fixed order. It can first log the device out through ModelSyncApi
 * with its stored push token. It then signs out the native model proxy and resets the web view on
 * the main dispatcher. Last, it disconnects realtime push, deletes the Firebase messaging token,
 * removes cookies and clears the session, the debug monitor, the databases and the session-scoped
 * preferences. Callers use only logout; the private helpers are steps inside it.
 */
package com.telsavik.airtable.activity.logout

import android.content.Context

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.interfaces.PrefsWriter
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsKey
import com.telsavik.airtable.android.core.lib.interfaces.SharedPrefsLifespan
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.android.lib.datastore.SessionAwareUserPreferencesManger
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository
import com.telsavik.airtable.app.ApplicationLogoutDatabaseClearer
import com.telsavik.airtable.lib.CookieManagerWrapper
import com.telsavik.airtable.lib.ViewProjectionsDebugMonitor
import com.telsavik.airtable.libcouroutine.MainDispatcher
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.sync.NativeModelEventsProxy
import com.telsavik.airtable.sync.WebClientContainer
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.realtime.RealtimePushRouter
import com.google.firebase.messaging.FirebaseMessaging

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Singleton
class LogoutManager
@Inject
constructor(
    @param:ApplicationContext private val applicationContext: Context,
    private val nativeModelEventsProxy: NativeModelEventsProxy,
    private val webClientContainer: WebClientContainer,
    private val realtimePushRouter: RealtimePushRouter,
    private val userSessionRepository: UserSessionRepository,
    private val viewProjectionsDebugMonitor: ViewProjectionsDebugMonitor,
    private val applicationLogoutDatabaseClearer: ApplicationLogoutDatabaseClearer,
    private val sessionAwareUserPreferencesManger: SessionAwareUserPreferencesManger,
    private val sharedPrefsKeyData: Set<@JvmSuppressWildcards SharedPrefsKey.Data>,
    private val prefsWriter: PrefsWriter,
    private val userSharedPreferencesRepository: UserSharedPreferencesRepository,
    @param:MainDispatcher private val mainDispatcher: CoroutineDispatcher,
) {
    // The flag decides only whether the server logout and the token wipe run; every later step
    // runs in both cases.
    suspend fun logout(needToLogoutOfWebviewClient: Boolean) {
        if (needToLogoutOfWebviewClient) {
            // The token is read before clearGcmToken deletes it, so moving the deletion earlier
            // would hand ModelSyncApi a token read after removal.
            val token = userSharedPreferencesRepository.getPreference(PreferenceKeys.GCM_TOKEN)

            withContext(mainDispatcher) {
                ModelSyncApi.logout(
                    token,
                    applicationContext.getString(R.string.push_platform)
                )
            }
            clearGcmToken()
        }
        withContext(mainDispatcher) {
            nativeModelEventsProxy.signout()
            webClientContainer.resetWebView()
        }
        // From here on the steps run on the caller's dispatcher, not the main one.
        realtimePushRouter.disconnect()
        FirebaseMessaging.getInstance().deleteToken()
        CookieManagerWrapper.getInstance()
            .removeCookies()
        userSessionRepository.clearSession()
        viewProjectionsDebugMonitor.disconnect()
        applicationLogoutDatabaseClearer.onLogout()
        clearSharedPrefsOnLogout()
    }

    // First wipes session-aware data through its manager, then clears each injected key with a
    // USER_SESSION lifespan; with an empty key set only the first step does anything.
    private suspend fun clearSharedPrefsOnLogout() {
        sessionAwareUserPreferencesManger.suspendClearSessionAwareData()
        // Only prefs scoped to the user session are wiped on logout
        sharedPrefsKeyData.forEach { keyData ->
            if (keyData.lifespan == SharedPrefsLifespan.USER_SESSION) {
                prefsWriter.clearDataForKey(keyData)
            }
        }
    }

    // Only reached when the web client logout ran, so a logout without it keeps the stored push
    // token.
    private suspend fun clearGcmToken() {
        userSharedPreferencesRepository.deleteValue(PreferenceKeys.GCM_TOKEN)
    }
}
