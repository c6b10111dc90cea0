/*
 * Renders rich text cells as plain text and tests whether a cell holds any content; a cell stores
 * an array of insert ops under a documentValue key. Conversion parses the cell into a
 * RichTextDocument and walks its blocks. For each block it writes tabs for indent, a marker for
 * list items, then span text and @-prefixed collaborator names, ending with a newline. Rich text
 * cannot be grouped, and whether lookups of it keep the rich text type depends on a user feature
 * flag.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import android.content.Context
import android.content.res.Resources
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.lib.kotlinxjson.jsonArrayOrNull
import com.telsavik.airtable.lib.kotlinxjson.jsonObjectOrNull
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.RichTextDocument
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.rowunits.RowUnit
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

class RichTextColumnDataProvider @Inject constructor(
    exceptionLogger: ExceptionLogger,
    json: Json,
    private val featureFlagDataProvider: FeatureFlagDataProvider
) : UngroupableColumnDataProvider(exceptionLogger, json) {

    companion object {
        private const val DOCUMENT_VALUE_KEY = "documentValue"
        private const val INSERT_KEY = "insert"
        private const val ATTRIBUTES_KEY = "attributes"


        /**
         * Extracts the document value array from a rich text cell value.
         * Returns null when the cell value is null, JsonNull, or doesn't contain a "documentValue" array.
         */
        fun getDocumentValueFromCellValue(cellValue: JsonElement?): JsonArray? {
            // Kotlin null and JSON null are both treated as no document.
            if (cellValue == null || cellValue is JsonNull) return null
            // A non-object cell or a non-array documentValue yields null rather than throwing.
            return cellValue.jsonObjectOrNull()?.get(DOCUMENT_VALUE_KEY)?.jsonArrayOrNull()
        }

        /**
         * Checks whether a rich text cell value represents empty content.
         * Returns true when the cell has no real content: no documentValue, empty documentValue
         * array, or a single op that's just "\n" without a list attribute.
         * Returns false when the cell contains actual text, multiple ops, or a list item.
         */
        fun isRichTextValueEmpty(cellValue: JsonElement?): Boolean {
            // A missing or empty documentValue counts as empty, and more than one op always counts
            // as content.
            val documentValueArray = getDocumentValueFromCellValue(cellValue) ?: return true
            if (documentValueArray.isEmpty()) return true
            if (documentValueArray.size > 1) return false
            // Single items may be '\n' or a list item place holder
            val op = documentValueArray[0].jsonObject
            val insertElement = op[INSERT_KEY]
            // A string insert other than a lone newline is real text; a non-string insert falls
            // through to the attribute check.
            if (insertElement is JsonPrimitive && insertElement.isString
                && insertElement.asStringOrNull() != '\n'.toString()
            ) {
                return false
            }
            val attributesElement = op[ATTRIBUTES_KEY]
            // With a lone newline, only a list attribute makes the op content, so an empty bullet
            // item still counts as non-empty. Attributes that are not an object also return false.
            return if (attributesElement == null || attributesElement is JsonNull) {
                true
            } else {
                attributesElement.jsonObjectOrNull()?.containsKey("list") == false
            }
        }

        fun convertRichTextDocumentToString(
            document: RichTextDocument,
            appBlanket: AppBlanket?,
            resources: Resources?,
        ): String {
            val sb = StringBuilder()
            for (block in document.blocks) {
                if (block is RichTextDocument.IndentBlock) {
                    // Indent is written as one tab per level, and indent 0 writes none.
                    for (i in 0..<block.indent) {
                        sb.append("\t")
                    }
                    if (block is RichTextDocument.ListItemBlock) {
                        // Checked and unchecked items get box markers, and any other list kind
                        // gets a bullet.
                        when (block.kind) {
                            RichTextDocument.ListItemKind.Checked -> sb.append("☑ ")
                            RichTextDocument.ListItemKind.Unchecked -> sb.append("□ ")
                            else -> sb.append("• ")
                        }
                    }
                    // Ordered items add their number: indent 1 and number 3 with text Buy gives a
                    // tab, then "3. Buy", then a newline.
                    if (block is RichTextDocument.OrderedListItemBlock) {
                        sb.append(block.number)
                        sb.append(". ")
                    }
                }
                for (inline in block.spans) {
                    if (inline is RichTextDocument.TextSpan) {
                        sb.append(inline.text)
                    }
                    // Mentions are written as @ followed by the name
                    // CollaboratorColumnDataProvider resolves from the user id, the blanket and
                    // the resources.
                    if (inline is RichTextDocument.MentionSpan) {
                        val userId = inline.userId
                        sb.append("@")
                        sb.append(
                            CollaboratorColumnDataProvider.getCollaboratorNameFromId(
                                userId,
                                appBlanket,
                                resources
                            )
                        )
                    }
                }
                sb.append('\n')
            }
            return sb.toString()
        }
    }

    override val forType: ColumnType = ColumnType.RICH_TEXT

    override fun convertCellValueToString(
        cellValue: JsonElement?,
        typeOptions: ColumnTypeOptions?,
        appBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        context: Context?
    ): String {
        // A null cell or a null parse result gives an empty string.
        val document = cellValue?.let { RichTextDocument.parseQuillDeltaDocumentIfValid(it, exceptionLogger) }
        // Resources come from the context when one is given; otherwise null is passed on.
        return document?.let { convertRichTextDocumentToString(it, appBlanket, context?.resources) } ?: ""
    }

    override fun getArrayTypeVariantColumnType(typeOptions: ColumnTypeOptions?): ColumnType? {
        // With the lookup flag on, an array of these values stays rich text; otherwise the
        // parent's choice applies.
        return if (featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_RICH_TEXT_IN_LOOKUP_FIELDS)) {
            ColumnType.RICH_TEXT
        } else {
            super.getArrayTypeVariantColumnType(typeOptions)
        }
    }
}
