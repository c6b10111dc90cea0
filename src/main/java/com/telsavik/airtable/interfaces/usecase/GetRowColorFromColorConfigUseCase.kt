package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.getCellValue
import com.telsavik.airtable.lib.usecases.EvaluateFilterListUseCase
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.model.lib.interfaces.levels.ColorConfig
import com.telsavik.airtable.model.lib.interfaces.levels.ColorDefinition
import dagger.Reusable
import javax.inject.Inject
import kotlinx.serialization.json.JsonNull

/**
 * Resolves the background color resource to apply to a row based on a [ColorConfig].
 *
 * - [ColorConfig.Select]: background from the selected option's color in the column's choices,
 *   unless the column has colors disabled or the cell is empty.
 * - [ColorConfig.Definition]: first matching [ColorDefinition] (by row color map or filters), or [ColorConfig.Definition.defaultColor].
 * - [ColorConfig.DateColumnRange]: not supported; yields no color.
 *
 * [colorByRowId] is a row ID to color name map; its entries take precedence over the filter definitions.
 */
@Reusable
class GetRowColorFromColorConfigUseCase
@Inject
constructor(
  private val columnRepository: ColumnRepository,
  private val evaluateFilterList: EvaluateFilterListUseCase,
) {
  // Returns a background color resource id, or null when no color applies.
  operator fun invoke(
    applicationId: String,
    colorConfig: ColorConfig?,
    colorByRowId: Map<RowId, String>,
    row: Row,
    filterContext: FilterContext = FilterContext.Default,
  ): Int? = when (colorConfig) {
    // With no color config, the row is left uncolored.
    null -> null
    is ColorConfig.Select ->
      run {
        // A missing column or missing type options gives null rather than an error.
        val typeOptions = columnRepository.getColumn(applicationId.assertModelIdType(), colorConfig.selectColumnId)?.typeOptions
        val selectedCellValue = row.getCellValue(colorConfig.selectColumnId)
        // An empty cell gives no color, even if the column has colors enabled.
        if (selectedCellValue is JsonNull) return@run null
        // If the cell's string value has no entry in choices, or colors are disabled on the
        // column, the result is null.
        typeOptions
          ?.takeUnless { it.disableColors }
          ?.choices
          ?.get(selectedCellValue.asStringOrNull())
          ?.color
          ?.let(SelectItemColor::fromString)
          ?.backgroundColorRes
      }
    is ColorConfig.Definition ->
      run {
        // The default color applies only when neither the row map nor any definition yields a
        // color.
        val defaultBgColor = colorConfig.defaultColor?.let(SelectItemColor::fromString)?.backgroundColorRes
        evaluateColorDefinitions(
          applicationId = applicationId,
          row = row,
          colorDefinitions = colorConfig.colorDefinitions,
          colorByRowId = colorByRowId,
          filterContext = filterContext,
        )
          ?: defaultBgColor
      }
    // Date ranges are not resolved to a color.
    is ColorConfig.DateColumnRange -> null
  }

  private fun evaluateColorDefinitions(
    applicationId: String,
    row: Row,
    colorDefinitions: List<ColorDefinition>,
    colorByRowId: Map<RowId, String>,
    filterContext: FilterContext,
  ): Int? {
    // An entry in colorByRowId wins over every filter definition, so filters are not evaluated for
    // a mapped row.
    val mappedColor = colorByRowId[row.id.assertModelIdType<RowId>()]
    if (mappedColor != null) {
      return SelectItemColor.fromString(mappedColor).backgroundColorRes
    }
    // Definitions are checked in list order and the first whose filters match decides the color;
    // later matches are ignored.
    return colorDefinitions
      .firstOrNull { colorDefinition ->
        evaluateFilterList(
          applicationId = applicationId.assertModelIdType(),
          row = row,
          conjunction = colorDefinition.conjunction,
          filterList = colorDefinition.filterSet,
          filterContext = filterContext,
        )
      }?.let { colorDefinition ->
        SelectItemColor.fromString(colorDefinition.color).backgroundColorRes
      }
  }
}
