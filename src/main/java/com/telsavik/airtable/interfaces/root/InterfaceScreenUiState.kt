/*
 * Describes the interface screen as one of three states: a scaffolding error, loading, or loaded.
 */
package com.telsavik.airtable.interfaces.root

import com.telsavik.airtable.lib.usecases.ApplicationScaffoldingErrorMessage
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import com.telsavik.airtable.model.lib.featureflag.InterfaceFeatureFlags

sealed interface InterfaceScreenUiState {
  data class Error(
    val errorMessage: ApplicationScaffoldingErrorMessage,
  ) : InterfaceScreenUiState

  data object Loading : InterfaceScreenUiState

  /**
   * Carries the resolved application color together with the interface feature flags.
   */
  data class Loaded(
    val applicationColor: ApplicationColorDefinition,
    val interfaceFeatureFlags: InterfaceFeatureFlags,
  ) : InterfaceScreenUiState
}
