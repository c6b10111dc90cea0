/*
 * Keeps the current model of each query in a state flow keyed by QueryId, and maps each query
 * definition to one id so that equal definitions reuse it. Application changes and session resets
 * both empty the model map through clear, while the definition-to-id map is kept.
 */
package com.telsavik.airtable.lib.repositories.queries

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.QueryId
import com.telsavik.airtable.lib.repositories.applications.ApplicationAwareCoreRepository
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.model.lib.query.QueryModel
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.models.query.ApiQueryDefinition
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class CoreQueryRepository @Inject constructor(
	private val scope: CoroutineScope,
	userSessionRepository: UserSessionRepository,
	coreApplicationRepository: CoreApplicationRepository,
) : ApplicationAwareCoreRepository(scope, userSessionRepository, coreApplicationRepository) {

	/**
	 * Reset by assigning a fresh map, so collectors of the flow see the cleared state as a new
	 * value.
	 */
	val queryModelById: MutableStateFlow<Map<QueryId, QueryModel>> = MutableStateFlow(mapOf())

	private val queryIdByDefinition: MutableMap<ApiQueryDefinition, QueryId> = mutableMapOf()

	/**
	 * Definitions that are equal by equals get the id made on the first call.
	 */
	fun getOrGenerateQueryId(queryDefinition: ApiQueryDefinition): QueryId =
		queryIdByDefinition.getOrPut(queryDefinition) { AirtableElementUtils.generateQueryId() }

	override fun clearOnApplicationChange() {
		clear()
	}

	override fun clearOnSessionReset() {
		clear()
	}

	private fun clear() {
		queryModelById.value = emptyMap()
	}
}
