/*
 * Bundles what one query container element needs to render: the element, its action buttons, row
 * and source data, search and slice selection, and end-user control state. The body properties are
 * derived once at construction from the element, the buttons and the view switcher state, so a
 * copy with changed inputs recomputes them.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import com.telsavik.airtable.core.lib.basevalues.SavedFilterSetId
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.QueryContainerSavedStateKeys
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlOptions
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlSortState
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlViewSwitcherState
import com.telsavik.airtable.model.lib.api.RichTextDocument
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.QueryContainerSources
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import com.telsavik.airtable.model.lib.interfaces.buttons.RowPageElementEmbeddedFormButton
import com.telsavik.airtable.model.lib.interfaces.levels.Level
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.http.models.interfaces.ApiPageElementDescriptionDisplayType
import com.telsavik.http.models.interfaces.ApiPageElementQuerySource
import com.telsavik.http.models.interfaces.querycontainers.ApiQueryContainerSavedFilterSets

internal data class QueryContainerState(
    val element: PageElement.QueryContainer,
    val actionButtons: List<PageElement.Button>,
    val isTableDeleted: Boolean,
    val rowUnit: RowUnit,
    val queryContainerSources: QueryContainerSources,
    val queryContainerSourcesByLevels: Map<Level, QueryContainerSources>,
    val selectedSavedFilterSetId: SavedFilterSetId?,
    val searchOpened: Boolean,
    val presetFilters: List<PageElement.QueryContainer.QueryContainerPresetFilters>,
    val labelOrTableName: String,
    val endUserControls: EndUserControlOptions,
    val sortState: EndUserControlSortState,
    val viewSwitcherState: EndUserControlViewSwitcherState,
) {
    /**
     * Follows whichever canvas area the view switcher currently marks active.
     */
    val canvasAreaId = viewSwitcherState.activeCanvasAreaId
    /**
     * Keys are built from the element id alone, so two states for the same element share the same
     * keys and identifier.
     */
    val keys = QueryContainerSavedStateKeys(element.id)
    val identifier = keys.identifier
    /**
     * Takes the first button whose action opens a form modal carrying a CreateRow embedded button;
     * for buttons [another action, open-form with CreateRow] it yields the second one's CreateRow,
     * and null when none match.
     */
    val addRecordButtonAction: RowPageElementEmbeddedFormButton.CreateRow? = actionButtons
        .firstNotNullOfOrNull { (it.action as? ButtonPageElementAction.OpenFormModalDialog)?.embeddedFormButton as? RowPageElementEmbeddedFormButton.CreateRow }
    val description: RichTextDocument? = element.description
    val descriptionDisplayType: ApiPageElementDescriptionDisplayType? = element.descriptionDisplayType
    val savedFilterSets: List<ApiQueryContainerSavedFilterSets> = element.savedFilterSets
    /**
     * True exactly when the element has at least one saved filter set; an empty list gives false.
     */
    val hasSliceTabs: Boolean = savedFilterSets.isNotEmpty()
    val source: ApiPageElementQuerySource = element.source
}
