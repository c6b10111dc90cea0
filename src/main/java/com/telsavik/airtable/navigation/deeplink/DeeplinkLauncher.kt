/*
 * Turns a URL path into a stack of activities and launches them. startIfPossible calls getIntents,
 * which calls getIntentKeys. That reads the stored login flag, matches the path to a destination
 * and asks the destination for its IntentKey stack, which the Navigator converts to Intents. A
 * null at any step means nothing is launched.
 */
package com.telsavik.airtable.navigation.deeplink

import android.content.Context
import android.content.Intent
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.Navigator
import javax.inject.Inject

class DeeplinkLauncher @Inject constructor(
    private val deeplinkMatcher: DeeplinkMatcher,
    private val navigator: Navigator,
    private val featureFlagDataProvider: FeatureFlagDataProvider,
    private val userSharedPreferencesRepository: UserSharedPreferencesRepository,
) {

    private fun getIntentKeys(
        pathUrlString: String,
        isFromWebView: Boolean
    ): List<IntentKey>? {
        // This read blocks the calling thread. An unset flag defaults to false, so unknown login
        // state is handled as logged out.
        val isUserLoggedIn = userSharedPreferencesRepository.blockingGetPreference(PreferenceKeys.IS_LOGGED_IN, false)
        // The String overload normalizes against the server URL before matching. A null here means
        // no supported destination, and the null propagates up to startIfPossible.
        val matchedDeeplink = deeplinkMatcher.match(pathUrlString)
        return matchedDeeplink?.let {
            it.destination.produceIntentKeyStack(
                it.normalizedUrlString,
                isUserLoggedIn,
                isFromWebView,
                featureFlagDataProvider
            )
        }
    }

    private fun getIntents(
        context: Context,
        pathUrlString: String,
        isFromWebView: Boolean
    ): Array<Intent>? {
        val intentKeys = getIntentKeys(pathUrlString, isFromWebView)
        return intentKeys?.let {
            navigator.createIntents(context, it)
        }
    }

    fun startIfPossible(
        context: Context,
        pathUrlString: String,
        isFromWebView: Boolean
    ): Boolean {
        val intents = getIntents(context, pathUrlString, isFromWebView)
        // A missing match and an empty intent array both return false, letting the caller fall
        // back to other handling. startActivities launches the array as one stack, with the last
        // intent on top.
        if (intents != null && intents.isNotEmpty()) {
            context.startActivities(intents)
            return true
        }
        return false
    }
}
