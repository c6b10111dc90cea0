/*
 * Holds one required output id, query, and three optional ones, query1 to query3, each nullable.
 */
package com.telsavik.airtable.model.lib.interfaces.querycontainers

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId

data class QueryContainerOutputs(
    val query: PageElementOutputId,
    val query1: PageElementOutputId?,
    val query2: PageElementOutputId?,
    val query3: PageElementOutputId?,
)
