/*
 * A kotlinx-serializable record of one billing plan's identity, grouping, row, table, attachment
 * and collaborator limits, cent-denominated costs, trial and commitment lengths, and a list of
 * premium feature strings.
 */
package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because EncodeDefault is marked experimental in kotlinx.serialization;
 * isPublic is the only property with a default, so every other field has to be supplied when
 * constructing or decoding.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ApiBillingPlanForHomescreen(
  val id: String,
  val grouping: String,
  val maxRowsPerApplication: Long,
  val maxSyncedTablesPerApplication: Long,
  val maxTotalAttachmentSizeInBytes: Long,
  val maxRevisionHistoryDays: Long?,
  val trialDurationInDays: Long?,
  val costPerUserPerMonthInCents: Long?,
  val shouldGenerateInvoices: Boolean,
  val numCollaboratorsIncludedInFixedCost: Long?,
  val numCyclesPerCommitment: Long?,
  val maxNonCollaboratorsEmailedByAutomationsPerDay: Long?,
  val fixedCostPerCommitmentInCents: Long?,
  val maxNumEditorAndAboveCollaborators: Long?,
  val maxNumBlockInstallationsPerApplication: Long?,
  val maxNumExternalSyncIntegrationTypes: Long?,
  val maxNumSyncSourcesPerTable: Long?,
  val maxNumWorkflowExecutionsPerMonth: Long?,
  // Left out of the output entirely while unset.
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val isPublic: ApiOptional<Boolean> = ApiOptional.None,
  val premiumFeatures: List<String>,
)
