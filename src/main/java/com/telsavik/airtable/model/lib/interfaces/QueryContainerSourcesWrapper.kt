/*
 * Serializable holder for two lookups of QueryContainerSources, one keyed by PageElementOutputId
 * and one keyed by Level.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import kotlinx.serialization.Serializable

/**
 * Encoding these maps requires serializers for both key types and for QueryContainerSources.
 */
@Serializable
data class QueryContainerSourcesWrapper(
    val queryContainerSourcesById: Map<PageElementOutputId, QueryContainerSources>,
    val queryContainerSourcesByLevel: Map<Level, QueryContainerSources>,
)
