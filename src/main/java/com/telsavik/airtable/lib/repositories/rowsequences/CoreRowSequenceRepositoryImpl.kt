/*
 * Holds the row-sequence map as one state flow that starts empty. As an
 * ApplicationAwareCoreRepository, it gets a callback when the application changes and another when
 * the session resets. Both callbacks reset the map to empty, so sequences built for one
 * application or session are dropped before the next one starts. Marked @Singleton so the readers
 * and writers that share it see the same map.
 */
package com.telsavik.airtable.lib.repositories.rowsequences

import com.telsavik.airtable.lib.repositories.applications.ApplicationAwareCoreRepository
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceElement
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceId
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class CoreRowSequenceRepositoryImpl @Inject constructor(
	private val scope: CoroutineScope,
	userSessionRepository: UserSessionRepository,
	coreApplicationRepository: CoreApplicationRepository,
) : ApplicationAwareCoreRepository(
	scope,
	userSessionRepository,
	coreApplicationRepository,
), CoreRowSequenceRepository {

	override val rowSequencesById = MutableStateFlow<Map<RowSequenceId, List<RowSequenceElement>>>(emptyMap())

	override fun clearOnApplicationChange() = clear()

	override fun clearOnSessionReset() = clear()

	private fun clear() {
		rowSequencesById.value = emptyMap()
	}
}
