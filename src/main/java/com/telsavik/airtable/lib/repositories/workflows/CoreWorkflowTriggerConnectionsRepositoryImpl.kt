/*
 * Holds workflow trigger connections in a state flow that starts empty. The shared clear method
 * resets it to an empty map whenever the user session resets or the active application changes.
 */
package com.telsavik.airtable.lib.repositories.workflows

import com.telsavik.airtable.lib.repositories.applications.ApplicationAwareCoreRepository
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.model.lib.workflows.SourceIdentifier
import com.telsavik.airtable.model.lib.workflows.WorkflowTriggerConnection
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
internal class CoreWorkflowTriggerConnectionsRepositoryImpl @Inject constructor(
  private val scope: CoroutineScope,
  userSessionRepository: UserSessionRepository,
  coreApplicationRepository: CoreApplicationRepository
) : ApplicationAwareCoreRepository(
  scope = scope,
  userSessionRepository = userSessionRepository,
  activeApplicationIdProvider = coreApplicationRepository
), CoreWorkflowTriggerConnectionsRepository {

  /**
   * The map type is read-only, so each update replaces the whole value, and collectors are
   * notified only when the new map is unequal to the current one.
   */
  override val workflowTriggerConnectionsBySourceIdentifier: MutableStateFlow<Map<SourceIdentifier, WorkflowTriggerConnection>> = MutableStateFlow(emptyMap())

  override fun clearOnSessionReset() {
    clear()
  }

  override fun clearOnApplicationChange() {
    clear()
  }

  /**
   * Assigning an empty map emits it once, unless the map is already empty.
   */
  private fun clear() {
    workflowTriggerConnectionsBySourceIdentifier.value = emptyMap()
  }
}
