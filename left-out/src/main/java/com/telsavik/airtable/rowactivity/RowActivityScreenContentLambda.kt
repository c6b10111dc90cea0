/*
 * Captures the ten arguments of rowActivityScreenContent at construction and, each time it is
 * invoked as a (Composer, Int) function, calls that function with them plus the given composer and
 * changed values.
 */
package com.telsavik.airtable.rowactivity

import androidx.compose.runtime.Composer
import com.telsavik.http.models.interfaces.ApiPagesContext

private class RowActivityScreenContentLambda(
  val text: String,
  val subtitle: String,
  val label: String,
  val isEnabled: Boolean,
  val callbacks: RowActivityScreenCallbacks,
  val context: ApiPagesContext,
  val items: List<com.telsavik.airtable.rowactivity.RowActivityItemViewState>,
  val viewModel: RowActivityScreenViewModel,
  val index: Int,
  val count: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Argument order matters: the three leading Strings would compile even if swapped.
   */
  override operator fun invoke(composer: Composer, changed: Int) {
    rowActivityScreenContent(
      text,
      subtitle,
      label,
      isEnabled,
      callbacks,
      context,
      items,
      viewModel,
      index,
      count,
      composer,
      changed,
    )
  }
}
