/*
 * Lists the column types, each with the string it is serialized as and a flag that is true for
 * seven entries.
 */
package com.telsavik.http.models

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

/**
 * The companion object doubles as this enum's serializer.
 */
@Serializable(with = ApiColumnType.Companion::class)
enum class ApiColumnType(
    val serializedName: String,
    val isFormulaicColumnType: Boolean = false,
) {
    /**
     * UNKNOWN is ApiColumn's default type and the default value handed to the fallback serializer.
     */
    UNKNOWN("unknown"),
    ASYNC_TEXT("asyncText"),
    TEXT("text"),
    MULTILINE_TEXT("multilineText"),
    NUMBER("number"),
    RATING("rating"),
    MULTI_SELECT("multiSelect"),
    SELECT("select"),
    FOREIGN_KEY("foreignKey"),
    DATE("date"),
    PHONE("phone"),
    MULTIPLE_ATTACHMENT("multipleAttachment"),
    CHECKBOX("checkbox"),
    FORMULA("formula", isFormulaicColumnType = true),
    ROLLUP("rollup", isFormulaicColumnType = true),
    COUNT("count", isFormulaicColumnType = true),
    LOOKUP("lookup", isFormulaicColumnType = true),
    AUTO_NUMBER("autoNumber", isFormulaicColumnType = true),
    BARCODE("barcode"),
    COLLABORATOR("collaborator"),
    MULTI_COLLABORATOR("multiCollaborator"),
    RICH_TEXT("richText"),
    BUTTON("button", isFormulaicColumnType = true),
    COMPUTATION("computation", isFormulaicColumnType = true),
    ;

    /**
     * The companion passes every entry, UNKNOWN as the default value, and a lambda that reads
     * serializedName.
     */
    companion object :
        EnumUnknownFallbackSerializer<ApiColumnType>(values = ApiColumnType.entries, defaultValue = UNKNOWN, serialNameFallback = { (it as ApiColumnType).serializedName }) {
        // Matches on serializedName, exactly and case-sensitively: "multiSelect" gives
        // MULTI_SELECT, while "MULTI_SELECT" or null gives null, not UNKNOWN.
        fun fromString(value: String?): ApiColumnType? = entries.firstOrNull { it.serializedName == value }
    }
}
