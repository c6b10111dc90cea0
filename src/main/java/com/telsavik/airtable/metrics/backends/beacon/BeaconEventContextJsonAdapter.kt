/*
 * Converts the request context of a beacon event between JSON and BeaconEventContext using Moshi.
 * All eighteen properties are nullable and optional, so a missing key or a null value never fails
 * the read. Reading stores each value in a local and clears one bit of a mask for each key seen.
 * When every key was seen, the plain constructor receives the locals. Otherwise a cached
 * reflective constructor receives the mask and lets the class supply defaults for the missing
 * keys. Writing emits all eighteen keys in the order of the read options.
 */
package com.telsavik.airtable.metrics.backends.beacon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BeaconEventContextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BeaconEventContext>() {
    /**
     * A name's position in this list is its selectName index, and index i pairs with mask bit 1
     * shl i in fromJson. For example, userId is index 0 with bit 0x1, and pageId is index 17 with
     * bit 0x20000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId", "requestId", "internalTraceId", "browserId", "pageLoadId",
        "clientCodeVersion", "clientTimestampMs", "clientFlushTimestampMs",
        "isClientEventTimestampCorrected",
        "workspaceId", "applicationId", "tableId", "viewId", "viewSectionId", "columnId", "rowId", "pageBundleId",
        "pageId",
    )

    /**
     * Every string property uses this adapter, and it yields null for a JSON null instead of
     * throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId",
    )

    /**
     * The boxed Long type lets a null timestamp be carried as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "clientTimestampMs",
    )

    /**
     * The boxed Boolean is used for the same reason, and only isClientEventTimestampCorrected uses
     * this adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isClientEventTimestampCorrected",
    )

    /**
     * This is filled by the first read that lacks a key and reused after that. A race between
     * first reads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BeaconEventContext>? = null

    /**
     * The capacity of 40 is the exact length of the result: the 20-character prefix, two
     * parentheses and the 18-character class name.
     */
    public override fun toString(): String = buildString(
        capacity = 40,
    ) {
        append("GeneratedJsonAdapter").append('(').append("BeaconEventContext").append(')')
    }

    public override fun fromJson(reader: JsonReader): BeaconEventContext {
        // Every local starts as null. Only the mask records whether a null means the key was
        // absent or held an explicit null.
        var localUserId: String? = null
        var localRequestId: String? = null
        var localInternalTraceId: String? = null
        var localBrowserId: String? = null
        var localPageLoadId: String? = null
        var localClientCodeVersion: String? = null
        var localClientTimestampMs: Long? = null
        var localClientFlushTimestampMs: Long? = null
        var localClientEventTimestampCorrected: Boolean? = null
        var localWorkspaceId: String? = null
        var localApplicationId: String? = null
        var localTableId: String? = null
        var localViewId: String? = null
        var localViewSectionId: String? = null
        var localColumnId: String? = null
        var localRowId: String? = null
        var localPageBundleId: String? = null
        var localPageId: String? = null
        // -1 sets all 32 bits. The low 18 bits are cleared as keys arrive, and the upper 14 bits
        // are never touched.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options list are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than taking the class default. The same holds for every branch below.
                    localUserId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    localRequestId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    localInternalTraceId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    localBrowserId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    localPageLoadId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    localClientCodeVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    // Both timestamps use the boxed Long adapter and own bits 0x40 and 0x80.
                    localClientTimestampMs = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    localClientFlushTimestampMs = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    // The JSON key keeps the "is" prefix, while the local name drops it.
                    localClientEventTimestampCorrected = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    localWorkspaceId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    localApplicationId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    localTableId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    localViewId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    localViewSectionId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    localColumnId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    localRowId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    localPageBundleId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    localPageId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Only when all 18 low bits are cleared is every argument known. That value is -1 without
        // 0x3ffff, which is 0xfffc0000, and only then is the plain constructor used.
        if (mask == 0xfffc0000.toInt()) {
            // All parameters, call constructor directly.
            return BeaconEventContext(
                localUserId,
                localRequestId,
                localInternalTraceId,
                localBrowserId,
                localPageLoadId,
                localClientCodeVersion,
                localClientTimestampMs,
                localClientFlushTimestampMs,
                localClientEventTimestampCorrected,
                localWorkspaceId,
                localApplicationId,
                localTableId,
                localViewId,
                localViewSectionId,
                localColumnId,
                localRowId,
                localPageBundleId,
                localPageId,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BeaconEventContext>? = this.constructorRef ?: BeaconEventContext::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                java.lang.Long::class.java,
                java.lang.Long::class.java,
                java.lang.Boolean::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The lookup matches the eighteen property types, with boxed Long and Boolean,
            // followed by the int mask and the marker. The mask marks which arguments the
            // constructor replaces with defaults. Example: a body with only userId and tableId
            // clears 0x1 and 0x800, which leaves 0xfffff7fe. The other sixteen properties then
            // take their defaults, and the nulls passed for them are not used.
            return localConstructor!!.newInstance(
                localUserId,
                localRequestId,
                localInternalTraceId,
                localBrowserId,
                localPageLoadId,
                localClientCodeVersion,
                localClientTimestampMs,
                localClientFlushTimestampMs,
                localClientEventTimestampCorrected,
                localWorkspaceId,
                localApplicationId,
                localTableId,
                localViewId,
                localViewSectionId,
                localColumnId,
                localRowId,
                localPageBundleId,
                localPageId,
                mask,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: BeaconEventContext?) {
        // As in the other adapters, a JSON null has to be written by calling through nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Unless the writer serializes nulls, a
        // null value drops its name as well, so an absent property and a null one produce the same
        // output.
        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)

        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value_.requestId)

        writer.name("internalTraceId")
        nullableStringAdapter.toJson(writer, value_.internalTraceId)

        writer.name("browserId")
        nullableStringAdapter.toJson(writer, value_.browserId)

        writer.name("pageLoadId")
        nullableStringAdapter.toJson(writer, value_.pageLoadId)

        writer.name("clientCodeVersion")
        nullableStringAdapter.toJson(writer, value_.clientCodeVersion)

        writer.name("clientTimestampMs")
        nullableLongAdapter.toJson(writer, value_.clientTimestampMs)

        writer.name("clientFlushTimestampMs")
        nullableLongAdapter.toJson(writer, value_.clientFlushTimestampMs)

        writer.name("isClientEventTimestampCorrected")
        // The written key keeps the "is" prefix, which matches the name fromJson reads.
        nullableBooleanAdapter.toJson(writer, value_.isClientEventTimestampCorrected)

        writer.name("workspaceId")
        nullableStringAdapter.toJson(writer, value_.workspaceId)

        writer.name("applicationId")
        nullableStringAdapter.toJson(writer, value_.applicationId)

        writer.name("tableId")
        nullableStringAdapter.toJson(writer, value_.tableId)

        writer.name("viewId")
        nullableStringAdapter.toJson(writer, value_.viewId)

        writer.name("viewSectionId")
        nullableStringAdapter.toJson(writer, value_.viewSectionId)

        writer.name("columnId")
        nullableStringAdapter.toJson(writer, value_.columnId)

        writer.name("rowId")
        nullableStringAdapter.toJson(writer, value_.rowId)

        writer.name("pageBundleId")
        nullableStringAdapter.toJson(writer, value_.pageBundleId)

        writer.name("pageId")
        nullableStringAdapter.toJson(writer, value_.pageId)

        writer.endObject()
    }
}
