/*
 * Read side of the user session: snapshot getters for the current session, its originating user,
 * template metadata and initialization flag, plus the session-wide coroutine scope and the legacy
 * bus.
 */
package com.telsavik.airtable.usersession.plugins

import com.telsavik.airtable.airtablebus.bus.AirtableBus
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.model.lib.SessionUser
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.api.Template

import kotlin.ReplaceWith

import kotlinx.coroutines.CoroutineScope

interface GetUserSessionDelegate {
	fun getTemplateDataMetadataById(templateId: String): Template?
	val sessionScope: CoroutineScope
	fun getCurrentUserSession(): MobileSession
	fun getOriginatingUserRecord(): SessionUser
	fun getOriginatingUserRecordId(): String
	/**
	 * The typed forms differ only on an empty raw id, where this one gives null.
	 */
	fun getTypedOriginatingUserRecordId(): UserId?
	fun getTypedOriginatingUserRecordIdOrEmpty(): UserId
	fun isSessionInitialized(): Boolean
	@Deprecated("Only legacy functions should use bus", replaceWith = ReplaceWith("streaming methods"))
	val sessionBus: AirtableBus
}
