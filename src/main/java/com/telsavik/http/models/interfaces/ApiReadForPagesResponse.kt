/*
 * Models a serializable response describing one application: its display fields, table data and
 * schemas, workflow trigger connections keyed by id, and page information. Fields wrapped in
 * ApiOptional use OptionalSerializer and default to ApiOptional.None when not supplied. Where the
 * wrapped type is nullable, such as the page lists or the collaborator flag, a present null can be
 * held apart from None.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.airtable.core.lib.basevalues.WorkflowTriggerConnectionId
import com.telsavik.http.models.ApiAppBlanket
import com.telsavik.http.models.ApiApplicationReadTableSchema
import com.telsavik.http.models.ApiDefaultViewMutability
import com.telsavik.http.models.ApiTableReadData
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import com.telsavik.http.models.workflows.ApiWorkflowTriggerConnection
import kotlinx.serialization.Serializable

/**
 * Seven properties have no default: the transaction number, the two booleans, the layout version,
 * both table lists and the trigger map. With kotlinx.serialization, decoding fails with a
 * MissingFieldException if any of them is absent, while every defaulted property may be omitted.
 */
@Serializable
data class ApiReadForPagesResponse(
    val name: String? = null,
    val color: String? = null,
    val appBlanket: ApiAppBlanket? = null,
    val applicationTransactionNumber: Long,
    @Serializable(with = OptionalSerializer::class)
    val applicationV2EnabledFeatureNames: ApiOptional<List<String>> = ApiOptional.None,
    val defaultViewMutability: ApiDefaultViewMutability? = null,
    val description: String? = null,
    val enterpriseColorId: EnterpriseColorId? = null,
    val hasBlockInstallations: Boolean,
    val isRevisionHistoryEnabled: Boolean,
    val pageLayoutSchemaVersion: Int,
    val sortTiebreakerKey: String? = null,
    @Serializable(with = OptionalSerializer::class)
    val pageBundles: ApiOptional<List<ApiPageBundleDataForApplicationRead>?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val pages: ApiOptional<List<ApiPageReadDataResponses>?> = ApiOptional.None,
    val tableDatas: List<ApiTableReadData>,
    val tableSchemas: List<ApiApplicationReadTableSchema>,
    val workflowTriggerConnectionsById: Map<WorkflowTriggerConnectionId, ApiWorkflowTriggerConnection>,
    @Serializable(with = OptionalSerializer::class)
    val unparentedPageMetadata: ApiOptional<List<ApiPageMetadataForApplicationRead>> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val aiConsumptionInfo: ApiOptional<ApiAiConsumptionInfo> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val isCurrentUserPortalPageBundleCollaborator: ApiOptional<Boolean?> = ApiOptional.None,
)
