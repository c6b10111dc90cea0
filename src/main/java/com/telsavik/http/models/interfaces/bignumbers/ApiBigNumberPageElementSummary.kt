/*
 * Models a big-number element's summary as polymorphic JSON: either a column summary that carries
 * its function, or a plain row count.
 */
package com.telsavik.http.models.interfaces.bignumbers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface ApiBigNumberPageElementSummary {

    @Serializable
    @SerialName("columnSummary")
    data class ColumnSummary(val summaryFunctionKey: ApiSummaryFunctionType) : ApiBigNumberPageElementSummary

    @Serializable
    @SerialName("rowCount")
    data object RowCount: ApiBigNumberPageElementSummary

    @Serializable
    data object Unknown : ApiBigNumberPageElementSummary
}
