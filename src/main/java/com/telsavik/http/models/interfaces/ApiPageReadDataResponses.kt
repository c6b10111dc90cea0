package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.PageId
import kotlinx.serialization.Serializable

/**
 * Deserializes with publishedLayout as null when the field is absent.
 */
@Serializable
data class ApiPageReadDataResponses(
    val id: PageId,

    /**
     * The published layout of the page, if any.
     */
    val publishedLayout: ApiPageLayout? = null
)
