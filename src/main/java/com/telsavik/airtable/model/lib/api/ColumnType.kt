/*
 * Enumerates column kinds, each with its wire string and a flag for computed kinds. The
 * @SerialName annotations drive kotlinx serialization, while get maps a raw string back to an
 * entry by serializedName, falling back to UNKNOWN. Two derived properties classify entries
 * through exhaustive when blocks.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ColumnType(
    val serializedName: String,
    val isFormulaicColumnType: Boolean = false
) {
    UNKNOWN("unknown"),
    @SerialName("text") TEXT("text"),
    @SerialName("multilineText") MULTILINE_TEXT("multilineText"),
    @SerialName("number") NUMBER("number"),
    @SerialName("rating") RATING("rating"),
    @SerialName("multiSelect") MULTI_SELECT("multiSelect"),
    @SerialName("select") SELECT("select"),
    @SerialName("foreignKey") FOREIGN_KEY("foreignKey"),
    @SerialName("date") DATE("date"),
    @SerialName("phone") PHONE("phone"),
    @SerialName("multipleAttachment") MULTIPLE_ATTACHMENT("multipleAttachment"),
    @SerialName("checkbox") CHECKBOX("checkbox"),
    /**
     * Only the entries passing true here count as formulaic; COUNT, AUTO_NUMBER, BUTTON and
     * COMPUTATION are among them.
     */
    @SerialName("formula") FORMULA("formula", true),
    @SerialName("rollup") ROLLUP("rollup", true),
    @SerialName("count") COUNT("count", true),
    @SerialName("lookup") LOOKUP("lookup", true),
    @SerialName("autoNumber") AUTO_NUMBER("autoNumber", true),
    @SerialName("barcode") BARCODE("barcode"),
    @SerialName("collaborator") COLLABORATOR("collaborator"),
    @SerialName("multiCollaborator") MULTI_COLLABORATOR("multiCollaborator"),
    @SerialName("richText") RICH_TEXT("richText"),
    @SerialName("button") BUTTON("button", true),
    @SerialName("computation") COMPUTATION("computation", true),
    @SerialName("asyncText") ASYNC_TEXT("asyncText");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Text" returns UNKNOWN while "text" returns
         * TEXT.
         */
        fun get(withSerializedName: String): ColumnType {
            return ColumnType.entries.find { it.serializedName == withSerializedName } ?: UNKNOWN
        }
    }

    /**
     * Differs from isFormulaicColumnType: COUNT and AUTO_NUMBER are false here, and SELECT and
     * MULTI_SELECT are true.
     */
    val isFormulaicOrSelect: Boolean
        get() = when (this) {
            FORMULA, LOOKUP, ROLLUP, SELECT, MULTI_SELECT -> true
            // Every entry is listed with no else branch, so adding an entry breaks compilation
            // until it is classified.
            CHECKBOX, NUMBER, RATING, TEXT, MULTILINE_TEXT, MULTIPLE_ATTACHMENT, COUNT, FOREIGN_KEY, MULTI_COLLABORATOR, RICH_TEXT, AUTO_NUMBER, BARCODE, COLLABORATOR, DATE, PHONE, BUTTON, COMPUTATION, ASYNC_TEXT, UNKNOWN -> false
        }

    val isArrayType: Boolean
        get() = when (this) {
            MULTIPLE_ATTACHMENT, MULTI_SELECT, MULTI_COLLABORATOR, FOREIGN_KEY -> true
            CHECKBOX, RATING, TEXT, MULTILINE_TEXT, NUMBER, RICH_TEXT, COUNT, FORMULA, LOOKUP, ROLLUP, SELECT, AUTO_NUMBER, BARCODE, COLLABORATOR, DATE, PHONE, COMPUTATION, BUTTON, ASYNC_TEXT, UNKNOWN -> false
        }
}
