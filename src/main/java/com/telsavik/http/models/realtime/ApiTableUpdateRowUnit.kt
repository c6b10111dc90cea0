/*
 * Serializable model holding a RowUnit; decoding falls back to RECORD when absent.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.rowunits.RowUnit
import kotlinx.serialization.Serializable

@Serializable
data class ApiTableUpdateRowUnit(
    val rowUnit: RowUnit = RowUnit.RECORD,
)
