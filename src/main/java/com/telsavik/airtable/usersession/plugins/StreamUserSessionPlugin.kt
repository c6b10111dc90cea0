/*
 * Exposes the repository's user session as read-only flows: the raw session stream, reset events,
 * and values mapped from each session, with the template streams dropping consecutive equal
 * values.
 */
package com.telsavik.airtable.usersession.plugins

import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.api.Template
import com.telsavik.airtable.model.lib.api.TemplateDataWrapper
import com.telsavik.airtable.usersession.CoreUserSessionRepository
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@Reusable
public class StreamUserSessionPlugin @Inject constructor(
	private val coreUserSessionRepository: CoreUserSessionRepository
): StreamUserSessionDelegate {
	override fun streamCurrentUserSession(): Flow<MobileSession> {
		return coreUserSessionRepository.currentUserSessionStates
	}

	/**
	 * Without distinctUntilChanged, every session emission yields a value even when the flag is
	 * unchanged.
	 */
	override fun streamIsSessionInitialized(): Flow<Boolean> {
		return streamCurrentUserSession().map { it.isInitialized }
	}

	override fun streamSessionResetEvent(): Flow<Unit> {
		return coreUserSessionRepository.sessionResetEvents
	}

	/**
	 * Emits null when the session has no template data or no metadata map; if the map exists but
	 * lacks templateId, getValue throws and the flow ends with that exception.
	 */
	override fun streamTemplateDataMetadataById(templateId: String): Flow<Template?> {
		return streamCurrentUserSession().map { userSession ->
			userSession.templateData?.templateMetadataById?.getValue(templateId)
		}.distinctUntilChanged()
	}

	override fun streamTemplateData(): Flow<TemplateDataWrapper?> {
		return streamCurrentUserSession().map { it.templateData }.distinctUntilChanged()
	}
}
