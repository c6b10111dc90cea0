/*
 * Turns a permission-level flow into a cold Boolean flow. Collecting it collects the upstream
 * through a HasCommentPermissionCollector that wraps the caller's collector.
 */
package com.telsavik.airtable.interfaces.screens.rowactivity

import com.telsavik.airtable.model.lib.api.PermissionLevel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HasCommentPermissionFlow(
    private val upstream: Flow<PermissionLevel>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            HasCommentPermissionCollector(collector)
        )
    }
}
