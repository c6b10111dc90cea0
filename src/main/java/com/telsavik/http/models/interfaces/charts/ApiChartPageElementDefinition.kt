/*
 * Describes a chart's setup as one of several shapes, picked when serialized by the "bar", "line",
 * "pie", "donut" or "scatter" tag. Axis charts key the x axis by a column and leave every y-axis
 * setting optional. Pie and donut require both a slice column and an aggregation for the arc
 * length. Unknown carries no fields and is the only case isSupported rejects.
 */
package com.telsavik.http.models.interfaces.charts

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface ApiChartPageElementDefinition {
  /**
   * Each y-axis field defaults to ApiOptional.None, so it may be missing when decoding; yAxis
   * holds one aggregation while yAxisSeriesPrimary holds a list.
   */
  @SerialName("bar")
  @Serializable
  data class Bar(
      val xAxisColumnId: ColumnId,
      val yAxis: ApiOptional<ApiChartPageElementAggregation> = ApiOptional.None,
      val yAxisSeriesPrimary: ApiOptional<List<ApiChartPageElementAggregation>> = ApiOptional.None,
      val yAxisGroupColumnId: ApiOptional<ColumnId> = ApiOptional.None,
      val yAxisSecondary: ApiOptional<ApiChartPageElementYAxisSecondary> = ApiOptional.None,
  ) : ApiChartPageElementDefinition

  @SerialName("line")
  @Serializable
  data class Line(
      val xAxisColumnId: ColumnId,
      val yAxis: ApiOptional<ApiChartPageElementAggregation> = ApiOptional.None,
      val yAxisSeriesPrimary: ApiOptional<List<ApiChartPageElementAggregation>> = ApiOptional.None,
      val yAxisGroupColumnId: ApiOptional<ColumnId> = ApiOptional.None,
      val yAxisSecondary: ApiOptional<ApiChartPageElementYAxisSecondary> = ApiOptional.None,
  ) : ApiChartPageElementDefinition

  @SerialName("pie")
  @Serializable
  data class Pie(
      val sliceColumnId: ColumnId,
      val sliceArcLength: ApiChartPageElementAggregation,
  ) : ApiChartPageElementDefinition

  @SerialName("donut")
  @Serializable
  data class Donut(
      val sliceColumnId: ColumnId,
      val sliceArcLength: ApiChartPageElementAggregation,
  ) : ApiChartPageElementDefinition

  /**
   * Unlike Bar and Line, Scatter has no yAxisGroupColumnId.
   */
  @SerialName("scatter")
  @Serializable
  data class Scatter(
      val xAxisColumnId: ColumnId,
      val yAxis: ApiOptional<ApiChartPageElementAggregation> = ApiOptional.None,
      val yAxisSeriesPrimary: ApiOptional<List<ApiChartPageElementAggregation>> = ApiOptional.None,
      val yAxisSecondary: ApiOptional<ApiChartPageElementYAxisSecondary> = ApiOptional.None,
  ) : ApiChartPageElementDefinition

  /**
   * With no SerialName, its tag is the class's qualified serial name.
   */
  @Serializable data object Unknown : ApiChartPageElementDefinition
}

fun ApiChartPageElementDefinition.isSupported(): Boolean =
    this !is ApiChartPageElementDefinition.Unknown
