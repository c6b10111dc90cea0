/*
 * Enumerates computation kinds, mapped from camelCase JSON names through @SerializedName; the
 * constants carry no other data.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.annotations.AutoDeserialized
import com.google.gson.annotations.SerializedName

enum class ComputationType {
    @AutoDeserialized @SerializedName("createdBy")
    CREATED_BY,
    @AutoDeserialized @SerializedName("lastModifiedBy")
    LAST_MODIFIED_BY,
    @AutoDeserialized @SerializedName("externalSyncSource")
    EXTERNAL_SYNC_SOURCE
}
