/*
 * Comment update record in which every field has a default and only text can be changed.
 */
package com.telsavik.airtable.model.lib.api

data class UpdatedRowComment(
	val id: String = "",
	var text: String = "",
	val lastUpdatedTime: String? = null,
)
