/*
 * Writes back a copy of the current session with the given enterprise account ids added to its
 * restricted-license ids and then removed from them.
 */
package com.telsavik.airtable.usersession.plugins

import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.usersession.CoreUserSessionRepository
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.update

@Reusable
public class UpdateUserSessionPlugin @Inject constructor(
	private val coreUserSessionRepository: CoreUserSessionRepository
): UpdateUserSessionDelegate {
	override fun updateEnterpriseAccountIdsWhereUserHasRestrictedLicense(
		enterpriseAccountIdsToAdd: Collection<EnterpriseAccountId>,
		enterpriseAccountIdsToRemove: Collection<EnterpriseAccountId>,
	) {
		val currentUserSessionState = coreUserSessionRepository.currentUserSessionStates
		// update may rerun the lambda under concurrent writes, so the lambda reads only snapshot.
		currentUserSessionState.update { snapshot ->
			snapshot.copy(
				enterpriseAccountIdsWhereUserHasRestrictedLicense =
					(snapshot.enterpriseAccountIdsWhereUserHasRestrictedLicense + enterpriseAccountIdsToAdd) - enterpriseAccountIdsToRemove,
			)
		}
	}
}
