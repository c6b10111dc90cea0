/*
 * Reads a user feature flag and exposes the result as a state flow that the levels element uses to
 * pick its version.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels

import androidx.lifecycle.ViewModel
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class LevelsPageElementVersionSwitcherViewModel @Inject constructor(
  private val featureFlagDataProvider: FeatureFlagDataProvider,
) : ViewModel() {

  /**
   * The flag is read only once, at construction, so later flag changes are not seen until a new
   * view model is created.
   */
  private val useV2: Boolean = featureFlagDataProvider.isUserFeatureEnabled(
    featureFlag = UserFeatureFlag.ANDROID_INTERFACE_LIST_VIEW_V2,
  )
  val state: MutableStateFlow<LevelsPageElementVersionSwitcherState> =
    MutableStateFlow(LevelsPageElementVersionSwitcherState(useV2 = useV2))
}
