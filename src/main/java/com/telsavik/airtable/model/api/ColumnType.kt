/*
 * Lists column types, each with a string value and a flag marking the formula-like computed types.
 * Gson maps JSON names to constants through @SerializedName, and the companion reads that same
 * annotation back by reflection to recover the JSON name from a constant.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.annotations.AutoDeserialized
import com.google.gson.annotations.SerializedName

// UNKNOWN carries no @SerializedName; every other entry is serialized under its value.
enum class ColumnType(val value: String, val isFormulaicColumnType: Boolean = false) {
    UNKNOWN("unknown"),

    @AutoDeserialized @SerializedName("text") TEXT("text"),
    @AutoDeserialized @SerializedName("multilineText") MULTILINE_TEXT("multilineText"),
    @AutoDeserialized @SerializedName("number") NUMBER("number"),
    @AutoDeserialized @SerializedName("rating") RATING("rating"),
    @AutoDeserialized @SerializedName("multiSelect") MULTI_SELECT("multiSelect"),
    @AutoDeserialized @SerializedName("select") SELECT("select"),
    @AutoDeserialized @SerializedName("foreignKey") FOREIGN_KEY("foreignKey"),
    @AutoDeserialized @SerializedName("date") DATE("date"),
    @AutoDeserialized @SerializedName("phone") PHONE("phone"),
    @AutoDeserialized @SerializedName("multipleAttachment") MULTIPLE_ATTACHMENT("multipleAttachment"),
    @AutoDeserialized @SerializedName("checkbox") CHECKBOX("checkbox"),
    @AutoDeserialized @SerializedName("formula") FORMULA("formula", true),
    @AutoDeserialized @SerializedName("rollup") ROLLUP("rollup", true),
    @AutoDeserialized @SerializedName("count") COUNT("count", true),
    @AutoDeserialized @SerializedName("lookup") LOOKUP("lookup", true),
    @AutoDeserialized @SerializedName("autoNumber") AUTO_NUMBER("autoNumber", true),
    @AutoDeserialized @SerializedName("barcode") BARCODE("barcode"),
    @AutoDeserialized @SerializedName("collaborator") COLLABORATOR("collaborator"),
    @AutoDeserialized @SerializedName("multiCollaborator") MULTI_COLLABORATOR("multiCollaborator"),
    @AutoDeserialized @SerializedName("richText") RICH_TEXT("richText"),
    @AutoDeserialized @SerializedName("button") BUTTON("button", true),
    @AutoDeserialized @SerializedName("computation") COMPUTATION("computation", true);

    companion object {

        // Reads the @SerializedName of the enum constant; empty when there is none.
        @JvmStatic
        fun getColumnTypeJavaScriptName(type: ColumnType?): String {
            return try {
                // Enum constants are static fields named after the constant, so MULTI_SELECT reads
                // back multiSelect. A null type becomes an empty field name, which throws
                // NoSuchFieldException and yields an empty string; for UNKNOWN the field exists
                // but has no annotation, also giving empty.
                ColumnType::class.java.getDeclaredField(type?.name ?: "")
                    .getAnnotation(SerializedName::class.java)
                    ?.value ?: ""
            } catch (ex: NoSuchFieldException) {
                ""
            }
        }

    }

}
