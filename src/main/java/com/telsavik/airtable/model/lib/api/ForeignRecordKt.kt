@file:JvmName("ForeignRecordKt")

package com.telsavik.airtable.model.lib.api

import com.telsavik.http.models.ApiForeignRecord
import com.telsavik.http.models.common.valueOrNull

/**
 * A display name that the API leaves without a value maps to null rather than failing.
 */
fun ApiForeignRecord.WithForeignRowId.toAppModel() =
    ForeignRecord(
        foreignRowId = foreignRowId.value,
        foreignRowDisplayName = foreignRowDisplayName.valueOrNull()
    )
