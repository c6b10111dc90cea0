/*
 * Reads and writes ModelBridgeCollaborator as a JSON object with a type, optional user and group
 * ids, a permission level and a workspace-sharing flag. fromJson reads each key into a local and
 * clears a mask bit for every key except type, which therefore must always be present. After the
 * loop it builds the object directly when every other key was read, or through a cached reflective
 * constructor that applies defaults for missing keys. toJson writes all five keys in the same
 * order.
 */
package com.telsavik.airtable.model.lib.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ModelBridgeCollaboratorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ModelBridgeCollaborator>() {
    /**
     * The reflective constructor is looked up on the first read with a missing key and then
     * reused.
     */
    @Volatile
    private var constructorRef: Constructor<ModelBridgeCollaborator>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "userId",
            "groupId",
            "permissionLevel",
            "isSharedAtWorkspaceLevel"
        )

    private val collaboratorTypeAdapter: JsonAdapter<ModelBridgeCollaborator.CollaboratorType> =
        moshi.adapter(
            ModelBridgeCollaborator.CollaboratorType::class.java,
            emptySet(),
            "type"
        )

    /**
     * userId and groupId share this adapter; it returns null for a JSON null, so those two
     * properties accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    private val permissionLevelAdapter: JsonAdapter<PermissionLevel> =
        moshi.adapter(PermissionLevel::class.java, emptySet(), "permissionLevel")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSharedAtWorkspaceLevel")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ModelBridgeCollaborator? {
        reader.beginObject()
        // type, permissionLevel and the ids start as null, and the flag starts as false, until
        // their keys are read.
        var type: ModelBridgeCollaborator.CollaboratorType? = null
        var userId: String? = null
        var groupId: String? = null
        var permissionLevel: PermissionLevel? = null
        var isSharedAtWorkspaceLevel = false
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
                    type = collaboratorTypeAdapter.fromJson(reader)
                    // type is never put in the mask; a null value fails here, and a missing key
                    // fails with missingProperty after the loop.
                    if (type == null) throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so "userId": null gives a null id,
                    // while an absent key gives the declared default.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    groupId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    permissionLevel = permissionLevelAdapter.fromJson(reader)
                    if (permissionLevel == null)
                        throw Util.unexpectedNull("permissionLevel", "permissionLevel", reader)
                    // The bit is cleared only after the null check, so a cleared bit 8 always
                    // means a non-null level.
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // A JSON null fails because the flag is a non-null Boolean.
                    isSharedAtWorkspaceLevel = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isSharedAtWorkspaceLevel",
                            "isSharedAtWorkspaceLevel",
                            reader
                        )
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 2, 4, 8 and 16 cleared is -31, so every key except type was read, and
        // permissionLevel!! cannot fail.
        return if (mask0 == -31) {
            ModelBridgeCollaborator(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                userId = userId,
                groupId = groupId,
                permissionLevel = permissionLevel!!,
                isSharedAtWorkspaceLevel = isSharedAtWorkspaceLevel,
            )
        } else {
            val constructor =
                this.constructorRef ?: ModelBridgeCollaborator::class.java.getDeclaredConstructor(
                    ModelBridgeCollaborator.CollaboratorType::class.java,
                    String::class.java,
                    String::class.java,
                    PermissionLevel::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Absent values are passed as null or false with their bits still set. For example,
            // with only type and permissionLevel present the mask is -9, so both ids and the flag
            // take defaults.
            val result =
                constructor.newInstance(
                    type ?: throw Util.missingProperty("type", "type", reader),
                    userId,
                    groupId,
                    permissionLevel,
                    isSharedAtWorkspaceLevel,
                    mask0,
                    null,
                )
            result
        }
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value_: ModelBridgeCollaborator?,
    ) {
        if (value_ == null) {
            // Refuses a null value; callers must wrap the adapter with nullSafe() to write nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        collaboratorTypeAdapter.toJson(writer, value_.type)
        writer.name("userId")
        // Writes a null id as JSON null, or omits the key, depending on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("groupId")
        nullableStringAdapter.toJson(writer, value_.groupId)
        writer.name("permissionLevel")
        permissionLevelAdapter.toJson(writer, value_.permissionLevel)
        writer.name("isSharedAtWorkspaceLevel")
        booleanAdapter.toJson(writer, value_.isSharedAtWorkspaceLevel)
        writer.endObject()
    }

    /**
     * 45 is the exact result length: 21 + 23 + 1.
     */
    override fun toString(): String =
        StringBuilder(45).append("GeneratedJsonAdapter(").append("ModelBridgeCollaborator")
            .append(')').toString()
}
