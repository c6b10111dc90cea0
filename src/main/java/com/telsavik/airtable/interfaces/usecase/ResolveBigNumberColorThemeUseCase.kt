/*
 * Picks a color theme for a big-number summary by testing the summary value against an ordered
 * list of filter-based color definitions. The summary-typed overload reduces the summary to a
 * Double, scaling it for percent-formatted functions, and then delegates to the Double overload.
 * That overload returns the fallback theme when the value or config is missing; otherwise it
 * returns the first matching definition's color, or the config's default.
 */
package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.core.lib.columntypes.summaryfunctions.getSupportedSummaryFunction
import com.telsavik.airtable.core.lib.columntypes.summaryfunctions.SummaryOutputTypeValue
import com.telsavik.airtable.model.lib.api.SummaryFunctionFormats
import com.telsavik.airtable.model.lib.api.SummaryFunctionType
import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberColorThemeConfig
import com.telsavik.airtable.model.lib.interfaces.bignumbers.BigNumberColorThemeConfigColorValue
import dagger.Reusable
import javax.inject.Inject

private const val PERCENT_MULTIPLIER = 100

@Reusable
class ResolveBigNumberColorThemeUseCase @Inject constructor(
  private val evaluateFilterSet: EvaluateStaticValueColorConfigFilterSetUseCase,
) {
  // For now, this only considers the summary config toggle for a "percent" function, and does
  //  not consider any other kind of "unit formatting" options.
  operator fun invoke(
    fallbackColorTheme: BigNumberColorThemeConfigColorValue,
    colorThemeConfig: BigNumberColorThemeConfig?,
    summaryValue: SummaryOutputTypeValue?,
    summaryFunctionType: SummaryFunctionType,
  ): BigNumberColorThemeConfigColorValue? {
    // Non-numeric summaries become null, which makes the Double overload return the fallback
    // theme.
    val summaryNumeric = if (summaryValue is SummaryOutputTypeValue.Numeric) summaryValue else null
    val usablePercentValue = summaryNumeric
      ?.let { summaryValue ->
        val summaryFunctionDisplayFormat = summaryFunctionType
          .getSupportedSummaryFunction()
          ?.format
        when (summaryFunctionDisplayFormat) {
          // Percent-formatted summaries are multiplied by 100 before comparison, e.g. a value of
          // 0.25 becomes 25.0.
          SummaryFunctionFormats.PERCENT -> summaryNumeric.value*PERCENT_MULTIPLIER
          else -> summaryValue.value
        }

      }

    return invoke(
      fallbackColorTheme = fallbackColorTheme,
      colorThemeConfig = colorThemeConfig,
      summaryValue = usablePercentValue,
    )
  }

  operator fun invoke(
    fallbackColorTheme: BigNumberColorThemeConfigColorValue,
    colorThemeConfig: BigNumberColorThemeConfig?,
    summaryValue: Double?,
  ): BigNumberColorThemeConfigColorValue? {
    if (summaryValue == null || colorThemeConfig == null) {
      return fallbackColorTheme
    }

    // Definitions are checked in order and the first match wins; if none match, defaultColor is
    // returned, which may itself be null.
    return colorThemeConfig.colorDefinitions.firstOrNull {
      evaluateFilterSet(
        filterSet = it.filterSet,
        conjunction = it.conjunction,
        comparisonValue = summaryValue,
      )
    }?.color ?: colorThemeConfig.defaultColor
  }
}
