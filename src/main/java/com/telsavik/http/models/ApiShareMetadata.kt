/*
 * Holds the settings of a share as one kotlinx-serializable value. Every property is an
 * ApiOptional that defaults to ApiOptional.None and is encoded and decoded through
 * OptionalSerializer, so a caller sets only the properties it means to carry and leaves the rest
 * as None.
 */
package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * Because calendar wraps a nullable type, it has three states: None, a present null, and a present
 * object. The sync-time map is keyed first by target application id, then by external table sync
 * id. Like the restriction map, it keeps its times as plain strings, and nothing here parses them.
 */
@Serializable
public data class ApiShareMetadata(
    @Serializable(with = OptionalSerializer::class)
    val shouldOverrideEnterpriseRestrictions: ApiOptional<Boolean> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val shouldAllowEditingRecords: ApiOptional<Boolean> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val shouldAllowCreatingRecordsWhenEditingIsAllowed: ApiOptional<Boolean> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val shouldAllowEditingRecordsFromSync: ApiOptional<Boolean> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val columnSettingsByColumnId: ApiOptional<Map<String, ApiSharedColumnSettings>> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val columnSettingsOverrideAllColumns: ApiOptional<ApiSharedColumnSettings> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val shouldShowDescription: ApiOptional<Boolean> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val descriptionMarkdown: ApiOptional<String> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val calendar: ApiOptional<ApiCalendarShareObject?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val canBeSynced: ApiOptional<Boolean> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val syncTargetChangeTimeByTargetApplicationIdThenExternalTableSyncId: ApiOptional<Map<String, Map<String, String>>> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val lastShareRestrictionChangeTimeByRestrictionType: ApiOptional<Map<String, String>> = ApiOptional.None,
)
