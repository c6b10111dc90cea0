/*
 * Reads and writes EnabledEnterpriseFeatureNames as a JSON object with one list of strings and two
 * maps from string to list of strings. fromJson reads each key into a local and records which keys
 * arrived in a bit mask. It then builds the object directly when every key was read, or otherwise
 * through a cached reflective constructor that fills in defaults. toJson writes all three keys in
 * a fixed order through the same child adapters.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnabledEnterpriseFeatureNamesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EnabledEnterpriseFeatureNames>() {
    /**
     * Looked up once on the first call that has missing keys, then reused; if two threads race on
     * that first call, both simply do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EnabledEnterpriseFeatureNames>? = null

    /**
     * The key order here fixes the indices that selectName returns and that the when branches in
     * fromJson match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "enabledForUser",
            "enabledByWorkspaceId",
            "enabledBySharedApplicationId"
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "enabledForUser")

    /**
     * Both map-valued properties use this one adapter because they share the type Map<String,
     * List<String>>.
     */
    private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(List::class.java, String::class.java)
            ),
            emptySet(),
            "enabledByWorkspaceId"
        )

    override fun fromJson(reader: com.squareup.moshi.JsonReader): EnabledEnterpriseFeatureNames? {
        reader.beginObject()
        var enabledForUser: List<String>? = null
        var enabledByWorkspaceId: Map<String, List<String>>? = null
        var enabledBySharedApplicationId: Map<String, List<String>>? = null
        // All bits start set, and each present key clears its own bit (1, 2 or 4), so a bit still
        // set after the loop marks a key that never arrived.
        var mask0 = -1
        while (reader.hasNext()) {
            val selection = reader.selectName(options)
            if (selection == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (selection) {
                0 -> {
                    enabledForUser = listOfStringAdapter.fromJson(reader)
                    // An explicit JSON null fails here instead of counting as absent; a repeated
                    // key overwrites the earlier value and leaves its bit cleared.
                    if (enabledForUser == null) throw Util.unexpectedNull("enabledForUser", "enabledForUser", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    enabledByWorkspaceId = mapOfStringListOfStringAdapter.fromJson(reader)
                    if (enabledByWorkspaceId == null)
                        throw Util.unexpectedNull(
                            "enabledByWorkspaceId",
                            "enabledByWorkspaceId",
                            reader
                        )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    enabledBySharedApplicationId = mapOfStringListOfStringAdapter.fromJson(reader)
                    if (enabledBySharedApplicationId == null)
                        throw Util.unexpectedNull(
                            "enabledBySharedApplicationId",
                            "enabledBySharedApplicationId",
                            reader
                        )
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 4 cleared is -8, so this branch runs only when all three keys were
        // read, and the !! assertions cannot fail.
        return if (mask0 == -8) {
            @Suppress("UNCHECKED_CAST")
            EnabledEnterpriseFeatureNames(
                enabledForUser!!,
                enabledByWorkspaceId!!,
                enabledBySharedApplicationId!!
            )
        } else {
            // Some properties were absent: calls the synthetic constructor with the defaults mask and marker.
            val constructor =
                this.constructorRef ?: EnabledEnterpriseFeatureNames::class.java.getDeclaredConstructor(
                    List::class.java,
                    Map::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Absent fields go in as null while their mask bits stay set. For example, if only
            // enabledForUser was present, the mask is -2 and both maps take their defaults.
            val result =
                constructor.newInstance(enabledForUser, enabledByWorkspaceId, enabledBySharedApplicationId, mask0, null)
            result
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: EnabledEnterpriseFeatureNames?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabledForUser")
        listOfStringAdapter.toJson(writer, value_.enabledForUser)
        writer.name("enabledByWorkspaceId")
        mapOfStringListOfStringAdapter.toJson(writer, value_.enabledByWorkspaceId)
        writer.name("enabledBySharedApplicationId")
        mapOfStringListOfStringAdapter.toJson(writer, value_.enabledBySharedApplicationId)
        writer.endObject()
    }

    /**
     * 51 is the exact result length: a 21-character prefix, the 29-character type name and the
     * closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(51)
            .append("GeneratedJsonAdapter(")
            .append("EnabledEnterpriseFeatureNames")
            .append(')')
            .toString()
}
