/*
 * Wire model holding the row selected within an inbox page element.
 */
package com.telsavik.http.models.interfaces.inbox

import com.telsavik.http.models.query.ApiPageElementOutput
import kotlinx.serialization.Serializable

@Serializable
data class ApiInboxPageElementOutput(
    val selectedRow: ApiPageElementOutput.Row,
)
