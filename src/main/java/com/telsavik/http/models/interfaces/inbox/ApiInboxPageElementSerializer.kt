/*
 * Chooses between two inbox element shapes during JSON decoding by looking at raw content first;
 * the chosen serializer then decodes the whole element.
 */
package com.telsavik.http.models.interfaces.inbox

import com.telsavik.http.models.interfaces.ApiPageElement
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the [ApiPageElement.Inbox.Constrained] serializer when the element carries a non-null "rowPageId",
 * and the [ApiPageElement.Inbox.Legacy] serializer otherwise.
 */
object ApiInboxPageElementSerializer :
    JsonContentPolymorphicSerializer<ApiPageElement.Inbox>(ApiPageElement.Inbox::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ApiPageElement.Inbox> {
        // A missing key and an explicit JSON null both give Legacy, while any primitive, such as
        // "p1" or 5, gives Constrained. A non-object element, or an object or array under
        // rowPageId, throws instead.
        val isConstrained = element.jsonObject["rowPageId"]?.jsonPrimitive?.contentOrNull != null
        return if (isConstrained) {
            ApiPageElement.Inbox.Constrained.serializer()
        } else {
            ApiPageElement.Inbox.Legacy.serializer()
        }
    }
}
