/*
 * The stand-in service's store (see StandIn.kt): the seed's JSON as a mutable tree of maps and lists, which the
 * routes and web-client ops read and change. Test class path only.
 */
package standin

import com.telsavik.airtable.lib.kotlinxjson.jsonInstance
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

typealias Record = MutableMap<String, Any?>

@Suppress("UNCHECKED_CAST")
class Store(seed: JsonObject) {
    val root: Record = seed.toMutable() as Record
    private var nextId = 0

    /** The map at [path], made when absent. */
    fun map(vararg path: String): Record = path.fold(root) { map, key -> map.getOrPut(key) { linkedMapOf<String, Any?>() } as Record }

    /** The records of one kind by id: "users", "workspaces", "applications", "tables", ... */
    fun records(kind: String): MutableMap<String, Record> = map(kind) as MutableMap<String, Record>

    /** A new id of the service's form: a three-letter prefix and 14 characters. */
    fun newId(prefix: String): String = prefix + "StandIn" + (++nextId).toString().padStart(7, '0')

    fun userIdForSession(token: String?): String? = token?.let { map("sessions")[it] as String? }

    /** A record read as one of the app's own models. */
    fun <T> decode(record: Any?, serializer: DeserializationStrategy<T>): T = jsonInstance.decodeFromJsonElement(serializer, record.toJson())
}

fun JsonElement.toMutable(): Any? = when (this) {
    is JsonObject -> mapValuesTo(linkedMapOf()) { it.value.toMutable() }
    is JsonArray -> mapTo(mutableListOf()) { it.toMutable() }
    JsonNull -> null
    is JsonPrimitive -> if (isString) content else booleanOrNull ?: longOrNull ?: doubleOrNull ?: content
}

fun Any?.toJson(): JsonElement = when (this) {
    null -> JsonNull
    is JsonElement -> this
    is Map<*, *> -> JsonObject(entries.associate { it.key as String to it.value.toJson() })
    is List<*> -> JsonArray(map { it.toJson() })
    is Boolean -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    else -> JsonPrimitive(toString())
}
