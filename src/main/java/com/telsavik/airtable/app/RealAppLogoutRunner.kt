/*
 * Implements AppLogoutRunner by starting the Logout navigation target with the application
 * context. It passes along whether the webview client must also be logged out.
 */
package com.telsavik.airtable.app

import android.content.Context
import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.Navigator
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class RealAppLogoutRunner @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val navigator: Navigator
) : AppLogoutRunner {
    override fun logout(needToLogoutOfWebviewClient: Boolean) {
        navigator.start(applicationContext, IntentKey.Logout(needToLogoutOfWebviewClient))
    }
}
