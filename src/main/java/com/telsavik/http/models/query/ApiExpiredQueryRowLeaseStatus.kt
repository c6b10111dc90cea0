/*
 * Serializable lease status for a row whose lease expired, tagged "expired" when encoded as an
 * ApiQueryRowLeaseStatus.
 */
package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("expired")
public data class ApiExpiredQueryRowLeaseStatus(
    override val rowId: RowId,
    override val expirationTimeMs: Long,
) : ApiQueryRowLeaseStatus
