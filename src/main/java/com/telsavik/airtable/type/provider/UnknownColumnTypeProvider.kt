/*
 * Handles columns of ColumnType.UNKNOWN by reusing the static text provider and narrowing what it
 * allows. It shows an unknown-type composable renderer and the default cell editor, refuses
 * sorting, accepts only DEFAULT summary inputs and fails every filter. Being Reusable, Dagger may
 * hand out one instance more than once, built from the application context and a Json instance.
 */
package com.telsavik.airtable.type.provider

import android.content.Context

import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.FilterContext
import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.model.lib.api.ColumnComparisonFilter
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.SummaryFunctionInputType
import com.telsavik.airtable.type.provider.renderer.compose.detail.UnknownComposableDetailViewRenderer

import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import provider.base.DetailRendererConfiguration

/**
 * Extends the [StaticTextViewColumnTypeProvider], but since no filtering logic is implemented here, all
 * results are marked as "not satisfying criteria" through [evaluateFilter]
 */
@Reusable
class UnknownColumnTypeProvider @Inject constructor(
  @ApplicationContext applicationContext: Context,
  json: Json,
) : StaticTextViewColumnTypeProvider(
  type = ColumnType.UNKNOWN,
  applicationContext = applicationContext,
  json = json,
) {
  /**
   * Must be overridden here because the parent's set is private. This companion's set leaves out
   * PRIMITIVE.
   */
  override fun getSupportedSummaryFunctionInputTypes(opts: ColumnTypeOptions?): Set<SummaryFunctionInputType> =
    DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES

  /**
   * Ignores the configuration and returns a new UnknownComposableDetailViewRenderer on each call.
   */
  override fun getComposableDetailViewRenderer(detailRendererConfig: DetailRendererConfiguration): ComposableDetailViewRenderer {
    return UnknownComposableDetailViewRenderer()
  }

  /**
   * Uses the default editor in place of the parent's static text editor.
   */
  override fun createCellEditorRenderer(): InterfaceCellEditorRenderer =
    InterfaceCellEditorRenderer.default

  /**
   * Sorting is refused for every option set.
   */
  override fun canBeSorted(opts: ColumnTypeOptions?): Boolean = false

  /**
   * Unlike the parent, this does no operator check and no lowercasing, so the result is false even
   * for IS_EMPTY on an empty cell.
   */
  override fun evaluateFilter(
    filter: ColumnComparisonFilter,
    value: JsonElement?,
    typeOptions: ColumnTypeOptions?,
    filterContext: FilterContext,
  ): Boolean {
    // Since unknown types are not supported, any column of this type will return false for any filter operator
    return false
  }

  companion object {
    /**
     * Shadows the parent's private set of the same name and holds only DEFAULT.
     */
    private val DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES = hashSetOf(
      SummaryFunctionInputType.DEFAULT,
    )
  }
}
