package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BlogArticleViewBeaconEvent(
    public val name: String?,
) : BeaconEventProperties {
    /**
     * Name is optional; a null name is removed by the filter in toMap instead of sent as a null value.
     */
    override val optionalFields: List<String> = listOf(
        "name",
    )
    override val canonicalEventName: String = "blog.article.view"

    override fun toMap(): Map<String, Any?> {
        return mapOf(

            "name" to name
        ).filterNot { (key, value) -> value == null && key in optionalFields }
    }
}
