/*
 * Bundles the app's details, its pages and page bundles, partial table data, row units keyed by
 * table id, visible table order and workflow trigger connections into one value with read-only
 * properties.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.api.PartialTableData
import com.telsavik.airtable.model.lib.workflows.WorkflowTriggerConnection
import com.telsavik.airtable.rowunits.RowUnit

/**
 * As a data class it compares, hashes and copies by all nineteen properties. Omitted defaulted
 * fields become null or an empty list. All other fields must be passed, including appName even
 * though it is nullable.
 */
data class ReadForPagesResponse(

  val appName: String?,

  val appColor: ApplicationColor,

  val appBlanket: AppBlanket? = null,

  val applicationTransactionNumber: Long,

  val applicationV2EnabledFeatureNames: List<String> = listOf(),

  val defaultViewMutability: DefaultViewMutability? = null,

  val description: String? = null,

  val enterpriseColorId: EnterpriseColorId? = null,

  val hasBlockInstallations: Boolean,

  val isRevisionHistoryEnabled: Boolean,

  val pageLayoutSchemaVersion: Int,

  val sortTiebreakerKey: String? = null,

  val pageBundles: List<PageBundle> = listOf(),

  val pages: List<Page> = listOf(),

  val partialTableDatas: List<PartialTableData>,

  val rowUnitByTableId: Map<String, RowUnit>,

  val visibleTableOrder: List<String>,

  val workflowTriggerConnections: List<WorkflowTriggerConnection>,

  val isCurrentUserPortalPageBundleCollaborator: Boolean,
)
