/*
 * Models an active lease on a row, with its expiry time and origin.
 */
package com.telsavik.http.models.query

import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "active" identifies this class in polymorphic encoding.
 */
@SerialName("active")
@Serializable
public data class ApiActiveQueryRowLeaseStatus(
    override val rowId: RowId,
    override val expirationTimeMs: Long,
    val origin: ApiRowLeaseOrigin,
) : ApiQueryRowLeaseStatus
