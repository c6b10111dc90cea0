/*
 * Holds a deleted workspace's name and own-client flag as an AbstractWorkspace.
 */
package com.telsavik.airtable.model.lib.api

data class DeletedWorkspace(
	val name: String,
	val isFromOwnClient: Boolean,
) : AbstractWorkspace
