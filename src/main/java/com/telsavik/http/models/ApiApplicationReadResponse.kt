/*
 * Holds a serializable application snapshot: metadata, table schemas and data, admin and feature
 * flags, and page bundles. It adds one derived flag that scans every table's columns for percent
 * formatting.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPageBundleDataForApplicationRead
import kotlinx.serialization.Serializable

/**
 * Under kotlinx.serialization, properties with defaults may be missing from input, while those
 * without defaults must be present. The getter-only property below has no backing field, so it is
 * not serialized.
 */
@Serializable
data class ApiApplicationReadResponse(
    val appBlanket: ApiAppBlanket,
    val color: String,
    val enterpriseColorId: EnterpriseColorId? = null,
    val name: String,
    val icon: String? = null,
    val description: String = "",
    val sortTiebreakerKey: String? = null,
    val defaultViewMutability: ApiDefaultViewMutability? = null,
    val maintenanceModeSettings: ApiMaintenanceModeSettings? = null,
    val sharedById: Map<String, ApiShareObj> = emptyMap(),
    val applicationTransactionNumber: Long,
    val tableSchemas: List<ApiApplicationReadTableSchema>,
    val tableDatas: List<ApiTableReadData>,
    val applicationAdminFlags: Map<String, String?>,
    val applicationV2TargetedFeatureFlagClientConfiguration: Map<String, ApiFeatureFlagClientConfiguration> = emptyMap(),
    val applicationV2EnabledFeatureNames: List<String> = emptyList(),
    val pageBundles: List<ApiPageBundleDataForApplicationRead> = emptyList(),
) {
    // True if any number column, or column with a number result, is formatted as a percent.
    val hasLegacyPercentColumnConfigs: Boolean
        get() = tableSchemas.any { table ->
            table.columns.any { column ->
                val isNumberColumnType = column.type == ApiColumnType.NUMBER
                // A column counts if it is a NUMBER column or its result type is NUMBER. A formula
                // with result NUMBER and format PERCENT makes the flag true. Without a typeOptions
                // value, the whole check evaluates to false. The scan reruns on every access and
                // stops at the first match.
                val isComputedNumber = column.typeOptions.valueOrNull()?.resultType?.valueOrNull() == ApiColumnType.NUMBER
                (isNumberColumnType || isComputedNumber) && column.typeOptions.valueOrNull()?.format?.valueOrNull() == ApiNumberFormat.PERCENT
            }
        }
}
