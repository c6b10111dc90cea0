/*
 * Write side of the user session: install a new active session, or clear the current one.
 */
package com.telsavik.airtable.usersession.plugins

import com.telsavik.airtable.model.lib.api.MobileSession

interface SetUserSessionDelegate {
	fun setActiveSession(mobileSession: MobileSession)
	fun clearSession()
}
