/*
 * Converts between AbstractJsonElement cell values and plain Kotlin values: array cells become
 * string lists through safeStringify, and any object becomes an element through the injected Gson
 * tree.
 */
package com.telsavik.airtable.model.lib.utils

import com.telsavik.airtable.android.core.lib.json.AbstractJsonElement
import com.telsavik.airtable.model.lib.tools.json.asAbstract
import com.google.gson.Gson
import javax.inject.Inject

class AbstractJsonElementConverter @Inject constructor(private val gson: Gson) {

    fun getListFromJsonArray(cellValue: AbstractJsonElement<*>?): List<String> {
        if (cellValue != null && !cellValue.isJsonNull && cellValue.isJsonArray) {
            // Elements that stringify to an empty string are dropped, including any whose
            // conversion throws.
            return cellValue.asJsonArray.map { safeStringify(it) }.filter { it.isNotEmpty() }
        }
        return emptyList()
    }

    fun safeStringify(cellValue: AbstractJsonElement<*>?): String {
        return try {
            // A null input and any exception from the conversion both give an empty string.
            cellValue?.asString ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun defaultConvertJavaRepresentationToAbstractJsonElement(value: Any?): AbstractJsonElement<*> {
        return gson.toJsonTree(value).asAbstract()
    }

}
