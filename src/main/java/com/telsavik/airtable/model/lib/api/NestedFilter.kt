package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject

/**
 * A group of filters joined by their own conjunction. The server sends the group as "filterSet";
 * older payloads call it "filterList". The evaluator reads the children as filterSet, the filter
 * sheet as filterList: given under one name only, they stand under both (a payload read through
 * [NestedFilterFromEitherName] gets "filterSet" from "filterList").
 */
@Serializable
data class NestedFilter(
    override val id: String,
    val conjunction: Conjunction,
    val filterSet: List<BaseFilter> = emptyList(),
    val filterList: List<BaseFilter> = filterSet,
    override val type: FilterExpressionType = FilterExpressionType.NESTED,
) : BaseFilter

/** Reads a group whose payload names its children "filterList" alone as if they were "filterSet" too. */
internal object NestedFilterFromEitherName : JsonTransformingSerializer<NestedFilter>(NestedFilter.serializer()) {
    override fun transformDeserialize(element: JsonElement): JsonElement = element.jsonObject.let { obj ->
        if ("filterSet" in obj) obj else JsonObject(obj + ("filterSet" to obj.getValue("filterList")))
    }
}
