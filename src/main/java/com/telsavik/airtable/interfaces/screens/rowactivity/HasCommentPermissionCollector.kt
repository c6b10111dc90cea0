/*
 * Maps each incoming permission level to whether it allows commenting, and passes that Boolean to
 * the downstream collector.
 */
package com.telsavik.airtable.interfaces.screens.rowactivity

import com.telsavik.airtable.model.lib.api.PermissionLevel

import kotlinx.coroutines.flow.FlowCollector

internal class HasCommentPermissionCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<PermissionLevel> {
    override suspend fun emit(value: PermissionLevel) {
        downstream.emit(value.can(PermissionLevel.COMMENT))
    }
}
