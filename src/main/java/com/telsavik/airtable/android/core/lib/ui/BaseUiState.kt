package com.telsavik.airtable.android.core.lib.ui

import io.ktor.util.reflect.instanceOf

/**
 * Most screens can have these two basic states - loading, and all content is ready (ie. it's
 * [Loaded]).
 */
sealed class BaseUiState<out LoadedState> {
  /**
   * Computed once per instance at construction; true only for the Loading object.
   */
  val isLoading = instanceOf(Loading::class)

  data object Loading : BaseUiState<Nothing>()

  data class Loaded<out LoadedState>(val state: LoadedState) : BaseUiState<LoadedState>()
}
