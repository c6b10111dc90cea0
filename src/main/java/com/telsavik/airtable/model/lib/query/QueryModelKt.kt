@file:JvmName("QueryModelKt")

package com.telsavik.airtable.model.lib.query

import com.telsavik.airtable.core.lib.basevalues.QueryId

/**
 * Every state exposes its query, so the id is available in any lifecycle state.
 */
val QueryModel.id: QueryId
	get() = this.query.id

/**
 * True only once a result exists, whether rows or an error; queued and loading both count as not
 * yet executed.
 */
val QueryModel.isQueryExecuted: Boolean
	get() = when (this) {
		is QueryModel.Error -> true
		is QueryModel.Loaded -> true
		is QueryModel.Loading -> false
		is QueryModel.Queued -> false
	}
