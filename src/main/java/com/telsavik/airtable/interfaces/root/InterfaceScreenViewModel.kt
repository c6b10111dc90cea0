/*
 * Turns a configuration pushed from composition into a stream of screen states. Each application
 * id is first checked by the scaffolding validator. A failure becomes a single Error state;
 * otherwise every non-null application from the repository becomes a Loaded state with its color.
 */
package com.telsavik.airtable.interfaces.root

import kotlinx.coroutines.flow.filterNotNull
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase
import com.telsavik.airtable.lib.usecases.ValidateApplicationScaffoldingUseCase
import com.telsavik.airtable.model.lib.api.ApplicationColor
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.InterfaceFeatureFlags
import com.telsavik.airtable.model.lib.featureflag.getInterfaceFeatureFlags
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class InterfaceScreenViewModel @Inject constructor(
  applicationRepository: ApplicationRepository,
  getApplicationColor: GetApplicationColorDefinitionUseCase,
  validateApplicationScaffolding: ValidateApplicationScaffoldingUseCase,
  featureFlagDataProvider: FeatureFlagDataProvider,
): ViewModel() {

  /**
   * Holds the Config passed through ConfigurationListener; its configStream is the only input that
   * drives uiState.
   */
  private val configSubscriber = ViewModelConfigurationSubscriber<Config>()

  /**
   * Read once at construction, so every Loaded state built by this instance carries the same
   * flags.
   */
  internal val interfaceFeatureFlags: InterfaceFeatureFlags = featureFlagDataProvider.getInterfaceFeatureFlags()

  /**
   * flatMapLatest cancels the previous config's inner flow, so only the latest application id
   * feeds the state. Before the first emission, collectors see a Loaded state with an unknown
   * color rather than Loading. With WhileSubscribed(), the upstream stops as soon as the last
   * collector leaves.
   */
  val uiState: StateFlow<InterfaceScreenUiState> = configSubscriber.configStream.flatMapLatest { config ->
    val errorMessage = validateApplicationScaffolding(config.applicationId.stringValue)
    // A non-null message means the scaffolding is invalid, and the repository is not queried at
    // all.
    if (errorMessage != null) {
      flowOf(InterfaceScreenUiState.Error(errorMessage))
    } else {
      // Null emissions are dropped, so the state keeps its previous value until a non-null
      // application arrives.
      applicationRepository.streamApplicationById(config.applicationId).filterNotNull().map {
        InterfaceScreenUiState.Loaded(
          applicationColor = getApplicationColor(it),
          interfaceFeatureFlags = interfaceFeatureFlags,
        )
      }
    }
  }.stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(),
    initialValue = InterfaceScreenUiState.Loaded(
      applicationColor = ApplicationColor.UNKNOWN,
      interfaceFeatureFlags = interfaceFeatureFlags,
    ),
  )

  /** Hands the given config to the config subscriber, which drives [uiState]. */
  @Composable
  fun ConfigurationListener(config: Config) {
    configSubscriber.Subscribe(config)
  }

  data class Config(
    val applicationId: ApplicationId,
  )
}
