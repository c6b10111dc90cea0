package com.telsavik.airtable.model.deserializer

import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.AirtableViewResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

// Deserializes a view by reading the raw view response and converting it to an AirtableView.
class AirtableViewDeserializer : JsonDeserializer<AirtableView> {

  override fun deserialize(
      json: JsonElement?,
      typeOfT: Type?,
      context: JsonDeserializationContext?,
  ): AirtableView? {
    // Null, JSON null, non-object input and a missing context all yield a null view rather than an
    // exception.
    return if (json == null || json.isJsonNull || !json.isJsonObject || context == null) {
      return null
    } else {
      // Use Gson's default mapping for the response data.
      val response = context.deserialize<AirtableViewResponse>(
          json,
          AirtableViewResponse::class.java)

      // A null result from the default mapping fails here with a NullPointerException instead of
      // returning null.
      AirtableView.fromResponseData(response!!)
    }
  }
}
