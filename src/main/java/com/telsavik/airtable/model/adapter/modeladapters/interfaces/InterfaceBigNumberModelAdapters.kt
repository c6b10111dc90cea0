/*
 * Converts the API form of a big-number page element, with its nested color-theme settings, into
 * app model types. The public BigNumber converter is the entry point. It hands the summary and the
 * theme variant to private mappers and the optional color-theme config to the public config
 * mapper. That config mapper nests further: config to color value to variant, and config to color
 * definitions to filters. Optional API fields are unwrapped with valueOrNull, giving null when
 * absent, or with valueOrDefault(false) for flags, so the app model never has to deal with the
 * API's optional wrapper.
 */
package com.telsavik.airtable.model.adapter.modeladapters.interfaces

import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberColorDefinition
import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberColorThemeConfig
import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberColorThemeConfigColorValue
import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberPageElementColorThemeVariant
import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberPageElementSummary
import com.telsavik.airtable.model.lib.interfaces.bignumbers.StaticValueColorConfigFilter
import com.telsavik.http.models.common.valueOrDefault
import com.telsavik.http.models.common.valueOrNull
import com.telsavik.http.models.interfaces.ApiPageElement
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberColorDefinition
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberColorThemeConfig
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberColorThemeConfigColorValue
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberPageElementColorThemeVariant
import com.telsavik.http.models.interfaces.bignumbers.ApiBigNumberPageElementSummary
import com.telsavik.http.models.interfaces.bignumbers.ApiStaticValueColorConfigFilter

/**
 * Description text and subtext become the title fields. When colorThemeConfig,
 * drillDownVisibleColumnIds, drillDownExpandedRow or the foreign-row map are absent, they become
 * null, not empty. The two flags become false when absent. The foreign-row map keeps its column-id
 * keys and converts only each value.
 */
fun ApiPageElement.BigNumber.toAppModel(): PageElement.BigNumber {
    return PageElement.BigNumber(
        id = id,
        columnId = columnId,
        query = query,
        titleText = descriptionText,
        titleSubText = descriptionSubText.valueOrNull(),
        summary = summary.toAppModel(),
        variant = colorTheme.toAppModel(),
        colorThemeConfig = colorThemeConfig.valueOrNull()?.toAppModel(),
        isBackgroundColorEnabled = isBackgroundColorEnabled.valueOrDefault(false),
        isDrillDownEnabled = isDrillDownEnabled.valueOrDefault(false),
        drillDownVisibleColumnIds = drillDownVisibleColumnIds.valueOrNull(),
        drillDownExpandedRow = drillDownExpandedRow.valueOrNull()?.toAppModel(),
        drillDownExpandedForeignRowByColumnId = drillDownExpandedForeignRowByColumnId.valueOrNull()
            ?.mapValues { (_, value) -> value.toAppModel() },
    )
}

/**
 * This when must cover every subtype of the sealed API summary. Unknown is matched by equality
 * because it is a single object. RowCount maps to a data-less app object, and only ColumnSummary
 * carries data: its summary function key, converted by the shared converter.
 */
private fun ApiBigNumberPageElementSummary.toAppModel(): BigNumberPageElementSummary {
    return when (this) {
        ApiBigNumberPageElementSummary.Unknown -> BigNumberPageElementSummary.Unknown
        is ApiBigNumberPageElementSummary.RowCount -> BigNumberPageElementSummary.RowCount
        is ApiBigNumberPageElementSummary.ColumnSummary -> BigNumberPageElementSummary.ColumnSummary(
            summaryFunctionKey = summaryFunctionKey.toAppModel(),
        )
    }
}

/**
 * This is a one-to-one enum mapping, and because the when is used as a value it must be
 * exhaustive. Adding a constant to the API enum therefore stops compilation until a branch is
 * added here. The only constant that changes name is UNKNOWN.
 */
private fun ApiBigNumberPageElementColorThemeVariant.toAppModel(): BigNumberPageElementColorThemeVariant {
    return when (this) {
        ApiBigNumberPageElementColorThemeVariant.SOLID_WHITE -> BigNumberPageElementColorThemeVariant.SOLID_WHITE
        ApiBigNumberPageElementColorThemeVariant.SOLID_BLUE -> BigNumberPageElementColorThemeVariant.SOLID_BLUE
        ApiBigNumberPageElementColorThemeVariant.SOLID_CYAN -> BigNumberPageElementColorThemeVariant.SOLID_CYAN
        ApiBigNumberPageElementColorThemeVariant.SOLID_TEAL -> BigNumberPageElementColorThemeVariant.SOLID_TEAL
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
        ApiBigNumberPageElementColorThemeVariant.DEFAULT -> BigNumberPageElementColorThemeVariant.DEFAULT
        ApiBigNumberPageElementColorThemeVariant.DEFAULT_GRAY -> BigNumberPageElementColorThemeVariant.DEFAULT_GRAY
        ApiBigNumberPageElementColorThemeVariant.TEXT_BLACK -> BigNumberPageElementColorThemeVariant.TEXT_BLACK
        // An unrecognised API variant is folded into DEFAULT, so this mapper never produces an
        // unknown variant. For example, a config whose color value arrives as UNKNOWN renders with
        // the DEFAULT theme.
        ApiBigNumberPageElementColorThemeVariant.UNKNOWN -> BigNumberPageElementColorThemeVariant.DEFAULT
    }
}

/**
 * The default color goes through the color-value mapper. The color definitions are mapped one by
 * one in their original order, so an empty list stays an empty list, and any order-dependent
 * matching in the app model sees the same order as the API.
 */
fun ApiBigNumberColorThemeConfig.toAppModel(): BigNumberColorThemeConfig {
    return BigNumberColorThemeConfig(
        defaultColor = defaultColor.toAppModel(),
        colorDefinitions = colorDefinitions.map { it.toAppModel() },
    )
}

/**
 * The theme goes through the variant mapper, so UNKNOWN becomes DEFAULT here as well. A missing
 * background flag becomes false, matching the element-level isBackgroundColorEnabled default.
 */
fun ApiBigNumberColorThemeConfigColorValue.toAppModel(): BigNumberColorThemeConfigColorValue {
    return BigNumberColorThemeConfigColorValue(
        colorTheme = colorTheme.toAppModel(),
        isBackgroundColorEnabled = isBackgroundColorEnabled.valueOrDefault(false),
    )
}

/**
 * The conjunction is converted alongside the filter set so the app model knows how to join the
 * filters.
 */
fun ApiBigNumberColorDefinition.toAppModel(): BigNumberColorDefinition {
    // The color uses the color-value mapper, and the filters keep their API order, so the app
    // model receives the same list it would join with the conjunction.
    return BigNumberColorDefinition(
        color = color.toAppModel(),
        conjunction = conjunction.toAppModel(),
        filterSet = filterSet.map { it.toAppModel() },
    )
}

/**
 * The filter's value is passed through unconverted.
 */
fun ApiStaticValueColorConfigFilter.toAppModel(): StaticValueColorConfigFilter {
    // The id is kept unchanged and only the operator goes through the shared converter.
    return StaticValueColorConfigFilter(
        id = id,
        operator = operator.toAppModel(),
        value = value,
    )
}
