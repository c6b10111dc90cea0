/*
 * Models who a cell value is attributed to: AI, the current user, or another user whose name may
 * be null.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell

import androidx.compose.runtime.Immutable

sealed class AsyncCellAttributionState {
  @Immutable
  data object AI : AsyncCellAttributionState()

  @Immutable
  data class User(val userName: String?) : AsyncCellAttributionState()

  @Immutable
  data object CurrentUser : AsyncCellAttributionState()
}
