/*
 * Maps each column display kind to its wire name, Android resources, primary-column rule and
 * underlying ColumnType, all fixed per constant. serializedName repeats the @SerialName string, so
 * code holding a raw string can match it against serializedName while kotlinx decoding uses the
 * annotation. For example, the string "currency" decodes to CURRENCY, whose columnType is NUMBER,
 * so code that switches on columnType handles it as a plain number. A string that no constant
 * names makes kotlinx decoding throw.
 */
package com.telsavik.airtable.model.lib.api

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telsavik.airtable.model.lib.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a column shows its values: one serialized name with its label, icon, icon colour, whether it
 * may be the primary column, and the underlying [ColumnType]. Several display types share one
 * ColumnType (NUMBER, CURRENCY, DURATION and both percents are all NUMBER).
 */
@Serializable
enum class DisplayType(
	val serializedName: String,
	@StringRes val displayNameResource: Int,
	@DrawableRes val displayIconResource: Int,
	@ColorRes val iconBackgroundColorResource: Int,
	val allowAsPrimaryColumn: Boolean,
	val columnType: ColumnType,
) {
	/**
	 * AUTO_NUMBER, FORMULA and AI_TEXT are the only computed kinds here allowed as the primary
	 * column.
	 */
	@SerialName("autoNumber") AUTO_NUMBER("autoNumber", R.string.auto_number_display_name, R.drawable.column_auto_number, R.color.purple, true, ColumnType.AUTO_NUMBER),
	@SerialName("checkbox") CHECKBOX("checkbox", R.string.checkbox_display_name, R.drawable.column_checkbox, R.color.green, false, ColumnType.CHECKBOX),
	@SerialName("count") COUNT("count", R.string.count_display_name, R.drawable.column_count, R.color.purple, false, ColumnType.COUNT),
	/**
	 * CURRENCY and DURATION store NUMBER values and share NUMBER's orange colour; they differ from
	 * NUMBER only in serialized name, label and icon, so a check on columnType alone cannot tell
	 * them apart.
	 */
	@SerialName("currency") CURRENCY("currency", R.string.currency_display_name, R.drawable.column_currency, R.color.orange, true, ColumnType.NUMBER),
	@SerialName("date") DATE("date", R.string.date_display_name, R.drawable.column_date, R.color.yellow, true, ColumnType.DATE),
	@SerialName("duration") DURATION("duration", R.string.duration_display_name, R.drawable.column_duration, R.color.orange, true, ColumnType.NUMBER),
	/**
	 * EMAIL and URL both map to TEXT, as TEXT itself does, and share PHONE's cyan colour.
	 */
	@SerialName("email") EMAIL("email", R.string.email_display_name, R.drawable.column_email, R.color.cyan, true, ColumnType.TEXT),
	@SerialName("foreignKey") FOREIGN_KEY("foreignKey", R.string.foreign_key_display_name, R.drawable.column_foreign_key, R.color.red, false, ColumnType.FOREIGN_KEY),
	@SerialName("formula") FORMULA("formula", R.string.formula_display_name, R.drawable.column_formula, R.color.purple, true, ColumnType.FORMULA),
	/**
	 * CREATED_TIME and LAST_MODIFIED_TIME report FORMULA as their column type and share the
	 * created-time icon, yet unlike FORMULA they may not be primary.
	 */
	@SerialName("createdTime") CREATED_TIME("createdTime", R.string.created_time_display_name, R.drawable.column_created_time, R.color.purple, false, ColumnType.FORMULA),
	@SerialName("lastModifiedTime") LAST_MODIFIED_TIME("lastModifiedTime", R.string.last_modified_time_display_name, R.drawable.column_created_time, R.color.purple, false, ColumnType.FORMULA),
	/**
	 * CREATED_BY, LAST_MODIFIED_BY and EXTERNAL_SYNC_SOURCE map to COMPUTATION; the first two
	 * reuse COLLABORATOR's icon but use purple instead of teal.
	 */
	@SerialName("createdBy") CREATED_BY("createdBy", R.string.created_by_display_name, R.drawable.column_collaborator, R.color.purple, false, ColumnType.COMPUTATION),
	@SerialName("lastModifiedBy") LAST_MODIFIED_BY("lastModifiedBy", R.string.last_modified_by_display_name, R.drawable.column_collaborator, R.color.purple, false, ColumnType.COMPUTATION),
	@SerialName("externalSyncSource") EXTERNAL_SYNC_SOURCE("externalSyncSource", R.string.external_sync_source_display_name, R.drawable.column_external_sync_source, R.color.purple, false, ColumnType.COMPUTATION),
	@SerialName("lookup") LOOKUP("lookup", R.string.lookup_display_name, R.drawable.column_lookup, R.color.purple, false, ColumnType.LOOKUP),
	/**
	 * MULTILINE_TEXT may be primary, while RICH_TEXT, which reuses its label, may not and has a
	 * ColumnType of its own.
	 */
	@SerialName("multilineText") MULTILINE_TEXT("multilineText", R.string.multiline_text_display_name, R.drawable.column_multiline_text, R.color.blue, true, ColumnType.MULTILINE_TEXT),
	@SerialName("multipleAttachment") MULTIPLE_ATTACHMENT("multipleAttachment", R.string.multiple_attachment_display_name, R.drawable.column_attachment, R.color.pink, false, ColumnType.MULTIPLE_ATTACHMENT),
	@SerialName("multiSelect") MULTI_SELECT("multiSelect", R.string.multi_select_display_name, R.drawable.column_multi_select, R.color.teal, false, ColumnType.MULTI_SELECT),
	@SerialName("barcode") BARCODE("barcode", R.string.barcode_display_name, R.drawable.column_barcode, R.color.pink, true, ColumnType.BARCODE),
	@SerialName("number") NUMBER("number", R.string.number_display_name, R.drawable.column_number, R.color.orange, true, ColumnType.NUMBER),
	/**
	 * Both percents share a label; only NEW_PERCENT is offered in the ordered lists.
	 */
	@SerialName("percent") LEGACY_PERCENT("percent", R.string.percent_display_name, R.drawable.column_percent, R.color.orange, true, ColumnType.NUMBER),
	/**
	 * Both percent constants map to NUMBER with orange and the percent icon, so only
	 * serializedName ("percent" or "percentV2") separates them.
	 */
	@SerialName("percentV2") NEW_PERCENT("percentV2", R.string.percent_display_name, R.drawable.column_percent, R.color.orange, true, ColumnType.NUMBER),
	@SerialName("rating") RATING("rating", R.string.rating_display_name, R.drawable.column_rating, R.color.orange, false, ColumnType.RATING),
	@SerialName("phone") PHONE("phone", R.string.phone_display_name, R.drawable.column_phone, R.color.cyan, true, ColumnType.PHONE),
	@SerialName("rollup") ROLLUP("rollup", R.string.rollup_display_name, R.drawable.column_rollup, R.color.purple, false, ColumnType.ROLLUP),
	@SerialName("select") SELECT("select", R.string.select_display_name, R.drawable.column_select, R.color.teal, false, ColumnType.SELECT),
	@SerialName("text") TEXT("text", R.string.text_display_name, R.drawable.column_text, R.color.blue, true, ColumnType.TEXT),
	@SerialName("url") URL("url", R.string.url_display_name, R.drawable.column_url, R.color.cyan, true, ColumnType.TEXT),
	@SerialName("collaborator") COLLABORATOR("collaborator", R.string.collaborator_display_name, R.drawable.column_collaborator, R.color.teal, false, ColumnType.COLLABORATOR),
	@SerialName("multiCollaborator") MULTI_COLLABORATOR("multiCollaborator", R.string.multi_collaborator_display_name, R.drawable.column_multi_collaborator, R.color.teal, false, ColumnType.MULTI_COLLABORATOR),
	/**
	 * Shares the multiline text label.
	 */
	@SerialName("richText") RICH_TEXT("richText", R.string.multiline_text_display_name, R.drawable.column_rich_text, R.color.blue, false, ColumnType.RICH_TEXT),
	@SerialName("button") BUTTON("button", R.string.button_display_name, R.drawable.column_button, R.color.blue, false, ColumnType.BUTTON),
	/**
	 * AI_TEXT is the only kind whose column type is ASYNC_TEXT.
	 */
	@SerialName("aiText") AI_TEXT("aiText", R.string.ai_text_display_name, R.drawable.column_ai_text, R.color.purple, true, ColumnType.ASYNC_TEXT),
}
