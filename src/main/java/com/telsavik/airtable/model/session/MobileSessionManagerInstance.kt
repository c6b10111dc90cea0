/*
 * Gives legacy callers deprecated global and Context-based access to the MobileSessionManager of
 * the active session, instead of Hilt injection.
 */
package com.telsavik.airtable.model.session

import android.content.Context
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.usersession.MobileSessionManager

/**
 * This is a temporary accessor which will be replaced with injection over time.
 */
@Deprecated(
  message = "This is for legacy functions only. Inject MobileSessionManager in hilt instead for" +
    " new codes."
)
val mobileSessionManagerInstance: MobileSessionManager
  get() = AirtableApp.instance.activeSessionComponent.sessionManager()

@Deprecated(
  message = "This is for legacy functions only. Inject MobileSessionManager in hilt instead for" +
    " new codes."
)
/**
 * Resolves through the Context's active session entry point, not through the AirtableApp singleton
 * used above.
 */
val Context.sessionManager: MobileSessionManager
  get() = getActiveSessionEntryPoint().sessionManager()
