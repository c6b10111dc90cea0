/*
 * Converts the API form of a big-number page element into the app's PageElement.BigNumber model.
 * The public converter copies the required fields directly and unwraps the optional wrapped fields
 * with valueOrNull or valueOrDefault. It hands the nested summary and colour theme to the private
 * converters below. Those converters map each variant by name, except that an unknown colour theme
 * collapses to DEFAULT.
 */
package com.telsavik.http.modeladapters.interfaces

import com.telsavik.airtable.model.lib.api.SummaryFunctionType
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberPageElementColorThemeVariant
import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberPageElementSummary
import com.telsavik.http.models.common.valueOrDefault
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPageElement
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberPageElementColorThemeVariant
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberPageElementSummary
import com.telsavik.http.models.interfaces.bignumbers.ApiSummaryFunctionType

/**
 * The API's descriptionText becomes title and descriptionSubText becomes caption. The two flags
 * fall back to false when their wrapper holds no value, so an element that omits
 * isDrillDownEnabled comes out with drill-down off. The optional drill-down list, row and map stay
 * null when absent instead of becoming empty. For the foreign-row map, mapValues keeps each column
 * id key and converts only its value. For example, an entry with key c1 comes out still keyed by
 * c1, holding the converted row.
 */
fun ApiPageElement.BigNumber.toAppModel() = PageElement.BigNumber(
	id = id,
	columnId = columnId,
	query = query,
	title = descriptionText,
	caption = descriptionSubText.valueOrNull(),
	summary = summary.toAppModel(),
	colorThemeVariant = colorTheme.toAppModel(),
	isBackgroundColorEnabled = isBackgroundColorEnabled.valueOrDefault(false),
	isDrillDownEnabled = isDrillDownEnabled.valueOrDefault(false),
	drillDownVisibleColumnIds = drillDownVisibleColumnIds.valueOrNull(),
	drillDownExpandedRow = drillDownExpandedRow.valueOrNull()?.toAppModel(),
	drillDownExpandedForeignRowByColumnId = drillDownExpandedForeignRowByColumnId
		.valueOrNull()
		?.mapValues { entry -> entry.value.toAppModel() },
)

/**
 * This is a when expression over the summary variants with no else branch, so the compiler
 * requires a branch for every variant. Only ColumnSummary carries data: its summary function key
 * is converted through the enum mapping below. RowCount and Unknown map to data-free app values.
 */
private fun ApiBigNumberPageElementSummary.toAppModel() = when (this) {
	is ApiBigNumberPageElementSummary.ColumnSummary -> BigNumberPageElementSummary.ColumnSummary(
		summaryFunctionKey = this.summaryFunctionKey.toAppModel()
	)
	is ApiBigNumberPageElementSummary.RowCount -> BigNumberPageElementSummary.RowCount
	// Unknown is matched as a single object rather than with is. An unrecognised summary therefore
	// still converts to the app's Unknown instead of failing the whole element.
	ApiBigNumberPageElementSummary.Unknown -> BigNumberPageElementSummary.Unknown
}

/**
 * Maps each summary function constant to the app constant of the same name. Because this when has
 * no else branch, adding a constant to the API enum without adding a branch here stops the build.
 * The API's UNKNOWN is kept as the app's UNKNOWN rather than being folded into another value.
 */
private fun ApiSummaryFunctionType.toAppModel() = when (this) {
	ApiSummaryFunctionType.NONE -> SummaryFunctionType.NONE
	ApiSummaryFunctionType.SUM -> SummaryFunctionType.SUM
	ApiSummaryFunctionType.AVERAGE -> SummaryFunctionType.AVERAGE
	ApiSummaryFunctionType.MEDIAN -> SummaryFunctionType.MEDIAN
	ApiSummaryFunctionType.MIN -> SummaryFunctionType.MIN
	ApiSummaryFunctionType.MAX -> SummaryFunctionType.MAX
	ApiSummaryFunctionType.RANGE -> SummaryFunctionType.RANGE
	ApiSummaryFunctionType.ST_DEV -> SummaryFunctionType.ST_DEV
	ApiSummaryFunctionType.HISTOGRAM -> SummaryFunctionType.HISTOGRAM
	ApiSummaryFunctionType.COUNT_BLANK -> SummaryFunctionType.COUNT_BLANK
	ApiSummaryFunctionType.COUNT -> SummaryFunctionType.COUNT
	ApiSummaryFunctionType.COUNT_UNIQUE -> SummaryFunctionType.COUNT_UNIQUE
	ApiSummaryFunctionType.PERCENT_EMPTY -> SummaryFunctionType.PERCENT_EMPTY
	ApiSummaryFunctionType.PERCENT_FILLED -> SummaryFunctionType.PERCENT_FILLED
	ApiSummaryFunctionType.PERCENT_UNIQUE -> SummaryFunctionType.PERCENT_UNIQUE
	ApiSummaryFunctionType.EARLIEST_DATE -> SummaryFunctionType.EARLIEST_DATE
	ApiSummaryFunctionType.LATEST_DATE -> SummaryFunctionType.LATEST_DATE
	ApiSummaryFunctionType.DATE_RANGE_IN_DAYS -> SummaryFunctionType.DATE_RANGE_IN_DAYS
	ApiSummaryFunctionType.DATE_RANGE_IN_MONTHS -> SummaryFunctionType.DATE_RANGE_IN_MONTHS
	ApiSummaryFunctionType.TOTAL_ATTACHMENT_SIZE -> SummaryFunctionType.TOTAL_ATTACHMENT_SIZE
	ApiSummaryFunctionType.TIMELINE_UTILIZATION -> SummaryFunctionType.TIMELINE_UTILIZATION
	ApiSummaryFunctionType.UNKNOWN -> SummaryFunctionType.UNKNOWN
}

/**
 * Maps the colour theme one to one by name across the solid, light and text families and the
 * default variants. The only exception is the final branch.
 */
private fun ApiBigNumberPageElementColorThemeVariant.toAppModel() = when (this) {
	ApiBigNumberPageElementColorThemeVariant.SOLID_WHITE -> BigNumberPageElementColorThemeVariant.SOLID_WHITE
	ApiBigNumberPageElementColorThemeVariant.SOLID_BLUE -> BigNumberPageElementColorThemeVariant.SOLID_BLUE
	ApiBigNumberPageElementColorThemeVariant.SOLID_CYAN -> BigNumberPageElementColorThemeVariant.SOLID_CYAN
	ApiBigNumberPageElementColorThemeVariant.SOLID_GREEN -> BigNumberPageElementColorThemeVariant.SOLID_GREEN
	ApiBigNumberPageElementColorThemeVariant.SOLID_YELLOW -> BigNumberPageElementColorThemeVariant.SOLID_YELLOW
	ApiBigNumberPageElementColorThemeVariant.SOLID_ORANGE -> BigNumberPageElementColorThemeVariant.SOLID_ORANGE
	ApiBigNumberPageElementColorThemeVariant.SOLID_RED -> BigNumberPageElementColorThemeVariant.SOLID_RED
	ApiBigNumberPageElementColorThemeVariant.SOLID_PINK -> BigNumberPageElementColorThemeVariant.SOLID_PINK
	ApiBigNumberPageElementColorThemeVariant.SOLID_PURPLE -> BigNumberPageElementColorThemeVariant.SOLID_PURPLE
	ApiBigNumberPageElementColorThemeVariant.SOLID_GRAY -> BigNumberPageElementColorThemeVariant.SOLID_GRAY
	ApiBigNumberPageElementColorThemeVariant.LIGHT_BLUE -> BigNumberPageElementColorThemeVariant.LIGHT_BLUE
	ApiBigNumberPageElementColorThemeVariant.LIGHT_CYAN -> BigNumberPageElementColorThemeVariant.LIGHT_CYAN
	ApiBigNumberPageElementColorThemeVariant.LIGHT_GREEN -> BigNumberPageElementColorThemeVariant.LIGHT_GREEN
	ApiBigNumberPageElementColorThemeVariant.LIGHT_YELLOW -> BigNumberPageElementColorThemeVariant.LIGHT_YELLOW
	ApiBigNumberPageElementColorThemeVariant.LIGHT_ORANGE -> BigNumberPageElementColorThemeVariant.LIGHT_ORANGE
	ApiBigNumberPageElementColorThemeVariant.LIGHT_RED -> BigNumberPageElementColorThemeVariant.LIGHT_RED
	ApiBigNumberPageElementColorThemeVariant.LIGHT_PINK -> BigNumberPageElementColorThemeVariant.LIGHT_PINK
	ApiBigNumberPageElementColorThemeVariant.LIGHT_PURPLE -> BigNumberPageElementColorThemeVariant.LIGHT_PURPLE
	ApiBigNumberPageElementColorThemeVariant.LIGHT_GRAY -> BigNumberPageElementColorThemeVariant.LIGHT_GRAY
	ApiBigNumberPageElementColorThemeVariant.TEXT_BLUE -> BigNumberPageElementColorThemeVariant.TEXT_BLUE
	ApiBigNumberPageElementColorThemeVariant.TEXT_CYAN -> BigNumberPageElementColorThemeVariant.TEXT_CYAN
	ApiBigNumberPageElementColorThemeVariant.TEXT_GREEN -> BigNumberPageElementColorThemeVariant.TEXT_GREEN
	ApiBigNumberPageElementColorThemeVariant.TEXT_YELLOW -> BigNumberPageElementColorThemeVariant.TEXT_YELLOW
	ApiBigNumberPageElementColorThemeVariant.TEXT_ORANGE -> BigNumberPageElementColorThemeVariant.TEXT_ORANGE
	ApiBigNumberPageElementColorThemeVariant.TEXT_RED -> BigNumberPageElementColorThemeVariant.TEXT_RED
	ApiBigNumberPageElementColorThemeVariant.TEXT_PINK -> BigNumberPageElementColorThemeVariant.TEXT_PINK
	ApiBigNumberPageElementColorThemeVariant.TEXT_PURPLE -> BigNumberPageElementColorThemeVariant.TEXT_PURPLE
	ApiBigNumberPageElementColorThemeVariant.TEXT_GRAY -> BigNumberPageElementColorThemeVariant.TEXT_GRAY
	ApiBigNumberPageElementColorThemeVariant.DEFAULT -> BigNumberPageElementColorThemeVariant.DEFAULT // TODO handle default type
	ApiBigNumberPageElementColorThemeVariant.DEFAULT_GRAY -> BigNumberPageElementColorThemeVariant.DEFAULT_GRAY
	ApiBigNumberPageElementColorThemeVariant.TEXT_BLACK -> BigNumberPageElementColorThemeVariant.TEXT_BLACK
	// Unlike the summary function mapping, which keeps UNKNOWN, an unrecognised theme becomes
	// DEFAULT. Downstream code therefore sees the same value for an explicit default and an
	// unrecognised theme.
	ApiBigNumberPageElementColorThemeVariant.UNKNOWN -> BigNumberPageElementColorThemeVariant.DEFAULT // TODO handle unknown types
}
