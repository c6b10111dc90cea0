/*
 * Maps a possibly null DisplayType to its name, icon, color and column-type values by reading the
 * enum's own properties. When the type or the property is null, each getter returns a fixed
 * fallback instead of null, except getDisplayNameResId, which can return null. Two arrays set the
 * order in which types are offered: one for all fields and a shorter one for primary columns.
 */
package com.telsavik.airtable.model.lib.api

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telsavik.airtable.model.lib.R

object DisplayTypeManager {
	/**
	 * Fixed listing order for twenty field types.
	 */
	@JvmStatic
	val displayTypeOrder = arrayOf(
		DisplayType.TEXT,
		DisplayType.MULTILINE_TEXT,
		DisplayType.MULTIPLE_ATTACHMENT,
		DisplayType.FOREIGN_KEY,
		DisplayType.CHECKBOX,
		DisplayType.DATE,
		DisplayType.PHONE,
		DisplayType.EMAIL,
		DisplayType.URL,
		DisplayType.SELECT,
		DisplayType.MULTI_SELECT,
		DisplayType.COLLABORATOR,
		DisplayType.BARCODE,
		DisplayType.NUMBER,
		DisplayType.CURRENCY,
		DisplayType.NEW_PERCENT,
		DisplayType.DURATION,
		DisplayType.CREATED_TIME,
		DisplayType.AUTO_NUMBER,
		DisplayType.AI_TEXT
	)

	/**
	 * Thirteen-entry subset of the order above that leaves out the attachment, foreign-key,
	 * checkbox, select, multi-select, collaborator and created-time types.
	 */
	@JvmField
	val PRIMARY_DISPLAY_TYPE_ORDER = arrayOf(
		DisplayType.TEXT,
		DisplayType.MULTILINE_TEXT,
		DisplayType.DATE,
		DisplayType.PHONE,
		DisplayType.EMAIL,
		DisplayType.URL,
		DisplayType.BARCODE,
		DisplayType.NUMBER,
		DisplayType.CURRENCY,
		DisplayType.NEW_PERCENT,
		DisplayType.DURATION,
		DisplayType.AUTO_NUMBER,
		DisplayType.AI_TEXT
	)

	/**
	 * Resolves the name resource through the context and returns an empty string, never null, when
	 * the type or its resource is null.
	 */
	@JvmStatic
	fun getDisplayName(context: Context, displayType: DisplayType?): String {
		return displayType?.displayNameResource?.let {
			context.resources.getString(it)
		} ?: ""
	}

	@JvmStatic
	@StringRes
	fun getDisplayNameResId(displayType: DisplayType?): Int? = displayType?.displayNameResource

	@JvmStatic
	@DrawableRes
	fun getDisplayIconResource(displayType: DisplayType?): Int =
		displayType?.displayIconResource ?: R.drawable.column_unknown

	@JvmStatic
	@ColorRes
	fun getIconBackgroundColorResource(displayType: DisplayType?): Int =
		displayType?.iconBackgroundColorResource ?: R.color.gray

	/**
	 * Determines whether this column type is allowed as primary column.
	 *
	 * @return Whether the column type is allowed as primary column.
	 */
	fun getIsAllowedAsPrimaryColumn(displayType: DisplayType?): Boolean =
		displayType?.allowAsPrimaryColumn ?: false

	@JvmStatic
	fun getColumnType(displayType: DisplayType?): ColumnType =
		displayType?.columnType ?: ColumnType.UNKNOWN

	/**
	 * Reads the same icon as getDisplayIconResource but falls back to the Phosphor placeholder
	 * instead of column_unknown.
	 */
	@DrawableRes
	fun getFieldLabelIconRes(displayType: DisplayType?): Int = displayType?.displayIconResource
		?: com.telsavik.airtable.common.ui.phosphoricons.R.drawable.ic_placeholder
}
