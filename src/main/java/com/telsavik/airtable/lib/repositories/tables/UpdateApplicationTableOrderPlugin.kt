/*
 * Applies table order changes to a stored application through updateExistingApplication
 * transforms, each returning a copy with a new visibleTableOrder. An addition that comes from this
 * client also emits an event on tableAddedFromUserFlow. A deletion also removes the table from the
 * local table repository.
 */
package com.telsavik.airtable.lib.repositories.tables

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.applications.TableAddedFromUserEvent
import com.telsavik.airtable.lib.repositories.tables.local.LocalTableRepository

internal class UpdateApplicationTableOrderPlugin(
	private val applicationRepository: ApplicationRepository,
	private val localTableRepository: LocalTableRepository
) : UpdateApplicationTableOrderDelegate {
	override fun addApplicationTable(applicationId: ApplicationId, tableId: String, isFromOwnClient: Boolean) {
		// The id is appended only if it is absent, so adding it again changes nothing: [a, b] plus
		// b stays [a, b], and plus c becomes [a, b, c].
		applicationRepository.updateExistingApplication(applicationId) { application ->
			if (application.visibleTableOrder.contains(tableId)) {
				application
			} else {
				application.copy(visibleTableOrder = application.visibleTableOrder + tableId)
			}
		}
		// The event is emitted after the order update, and only for tables this client added.
		if (isFromOwnClient) {
			applicationRepository.tableAddedFromUserFlow.tryEmit(
				TableAddedFromUserEvent(
					applicationId = applicationId,
					tableId = tableId.assertModelIdType(),
				)
			)
		}
	}

	override fun deleteApplicationTable(applicationId: ApplicationId, tableId: String, isFromOwnClient: Boolean) {
		// List minus removes only the first matching id, so an order that holds a duplicate keeps
		// one copy.
		applicationRepository.updateExistingApplication(applicationId) { application ->
			application.copy(visibleTableOrder = application.visibleTableOrder - tableId)
		}
		localTableRepository.deleteTable(
			applicationId = applicationId,
			tableId = tableId.assertModelIdType(),
			isFromOwnClient = isFromOwnClient
		)
	}

	/**
	 * Replaces the whole order as given, without deduplicating ids or checking them against loaded
	 * tables.
	 */
	override fun updateApplicationTableOrder(applicationId: ApplicationId, tableOrder: List<String>) {
		applicationRepository.updateExistingApplication(applicationId) { application ->
			application.copy(visibleTableOrder = tableOrder)
		}
	}
}
