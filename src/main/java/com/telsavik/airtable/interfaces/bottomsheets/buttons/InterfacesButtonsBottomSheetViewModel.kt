/*
 * Exposes the sheet's buttons as a StateFlow. The nav args are restored from the saved state, and
 * the repository streams the listed button elements. Each emitted list can be recolored by
 * position, and the result is shared while it has subscribers, starting from an empty list.
 */
package com.telsavik.airtable.interfaces.bottomsheets.buttons

import com.telsavik.airtable.lib.repositories.pages.streamPageElementsByIds
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.interfaces.destinations.InterfacesButtonsBottomSheetDestination
import com.telsavik.airtable.interfaces.layout.elements.button.colorThemeOverride
import com.telsavik.airtable.lib.repositories.pages.PageRepository
import com.telsavik.airtable.model.lib.interfaces.PageElement
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class InterfacesButtonsBottomSheetViewModel @Inject constructor(
  pageRepository: PageRepository,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {
  /**
   * Read once at construction, so the ids and flags stay fixed for the whole life of the view
   * model.
   */
  private val navArgs = InterfacesButtonsBottomSheetDestination.argsFrom(savedStateHandle)

  val buttonsStates = pageRepository.streamPageElementsByIds<PageElement.Button>(
    applicationId = navArgs.applicationId,
    pageId = navArgs.pageId,
    pageElementIds = navArgs.buttonsPageElementIds,
  ).map {
    // Color themes follow each button's position within the whole group
    if (navArgs.shouldOverrideColorThemesBasedOnOrdering) {
      // With firstButtonIndexInGroup 2, the listed buttons get the overrides for indices 2, 3 and
      // 4 in list order. copy leaves every other field unchanged.
      it.mapIndexed { i, button ->
        button.copy(
          colorTheme = button.action.colorThemeOverride(i + navArgs.firstButtonIndexInGroup)
        )
      }
    } else it
  }.stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(),
    initialValue = emptyList()
  )
}
