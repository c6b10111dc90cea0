/*
 * Serves every read from CoreUserSessionRepository. Each getter reads the current session value at
 * call time, so it reflects the latest session stored by setActiveSession, and nothing is cached
 * here. The coroutine scope is the one exception: it is captured once when the plugin is built.
 * The bus, by contrast, is read again on each access.
 */
package com.telsavik.airtable.usersession.plugins

import com.telsavik.airtable.airtablebus.bus.AirtableBus
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.SessionUser
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.api.Template
import com.telsavik.airtable.usersession.CoreUserSessionRepository

import dagger.Reusable

import javax.inject.Inject

import kotlin.ReplaceWith

import kotlinx.coroutines.CoroutineScope

@Reusable
class GetUserSessionPlugin @Inject constructor(
	private val coreUserSessionRepository: CoreUserSessionRepository
): GetUserSessionDelegate {
	override fun getTemplateDataMetadataById(templateId: String): Template? {
		// The result is null when there is no template data or no metadata map. An id missing from
		// the map makes getValue throw NoSuchElementException instead of returning null, unless
		// the map has a default.
		return getCurrentUserSession().templateData?.templateMetadataById?.getValue(templateId)
	}

	override fun getOriginatingUserRecord(): SessionUser {
		return getCurrentUserSession().originatingUserRecord
	}

	override fun getOriginatingUserRecordId(): String {
		return getOriginatingUserRecord().id
	}

	override val sessionScope: CoroutineScope = coreUserSessionRepository.sessionScope

	override fun getCurrentUserSession(): MobileSession = coreUserSessionRepository.currentUserSessionStates.value

	override fun getTypedOriginatingUserRecordId(): UserId? {
		val rawId = getOriginatingUserRecordId()
		// For example, a raw id "" returns null here and never reaches the type assertion.
		if (rawId.isEmpty()) return null
		return rawId.assertModelIdType(UserId::class.java)
	}

	override fun getTypedOriginatingUserRecordIdOrEmpty(): UserId {
		val rawId = getOriginatingUserRecordId()
		// An empty raw id gets a newly created UserId instead of null. Any other id goes through
		// the same assertion as the nullable form.
		return if (rawId.isEmpty()) AirtableModelId.create(UserId::class.java) else rawId.assertModelIdType(UserId::class.java)
	}

	override fun isSessionInitialized() = getCurrentUserSession().isInitialized

	@Deprecated("Only legacy functions should use bus", replaceWith = ReplaceWith("streaming methods"))
	override val sessionBus: AirtableBus
		get() = coreUserSessionRepository.sessionBus
}
