/*
 * Bundles a table id with the Row variant of the page element output into one kotlinx-serializable
 * value.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.query.ApiPageElementOutput
import kotlinx.serialization.Serializable

@Serializable
data class ApiPageLayoutRootRowContainer(
    val tableId: TableId,
    val output: ApiPageElementOutput.Row,
)
