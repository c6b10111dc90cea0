package com.telsavik.airtable.usersession.plugins

import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.usersession.CoreUserSessionRepository

import dagger.Reusable

import javax.inject.Inject

import kotlinx.coroutines.flow.update

@Reusable
class SetUserSessionPlugin @Inject constructor(
	private val coreUserSessionRepository: CoreUserSessionRepository
): SetUserSessionDelegate {
	override fun setActiveSession(mobileSession: MobileSession) {
		// The session scope is closed before the new session is stored, when one ends (the first
		// session ends none: the singletons' collectors started in the scope must stay alive).
		if (coreUserSessionRepository.currentUserSessionStates.value.isInitialized) coreUserSessionRepository.sessionScope.close()

		coreUserSessionRepository.currentUserSessionStates.update { mobileSession }
	}

	override fun clearSession() {
		// Reset subscribers are notified before the state switches to the empty session. tryEmit
		// may drop the event if the flow cannot accept it.
		coreUserSessionRepository.sessionResetEvents.tryEmit(Unit)
		setActiveSession(MobileSession.EmptySession)
	}
}
