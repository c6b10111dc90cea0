/*
 * Interactive preview of the view switcher that builds five options from name and icon resource
 * pairs and keeps the selected area id in remembered state. The switcher's selection callback
 * writes that state, which rebuilds the options with the new selection flag.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId
import com.telsavik.airtable.interfaces.lib.compose.ui.R

private val endUserControlViewSwitcherContentPreview = @Composable {
    // The initial id "0" equals the id given to index 0, so the first pair starts out marked as
    // selected.
    val selectedCanvasAreaId = remember { mutableStateOf(PageLayoutCanvasAreaId(id = "0")) }
    // remember keeps the pair list and the derived state across recompositions, so the options are
    // not rebuilt on every pass.
    val options = remember {
        val pairs = listOf(
            R.string.interface_element_kanban_name_capitalized to R.drawable.ic_kanban_feature,
            R.string.interface_element_calendar_name_capitalized to R.drawable.ic_calendar_feature,
            R.string.interface_element_levels_name_capitalized to R.drawable.ic_list_feature,
            R.string.interface_element_gallery_name_capitalized to R.drawable.ic_gallery_feature,
            R.string.interface_element_inbox_name_capitalized to R.drawable.ic_inbox_feature,
        )
        // derivedStateOf reads selectedCanvasAreaId, so the option list is recomputed only when
        // the selection changes.
        derivedStateOf {
            // Each option's id is its list index as a string; for example, the third pair gets id
            // "2" and is selected only when the stored id equals it by ==.
            pairs.mapIndexed { index, (nameRes, iconRes) ->
                val pageLayoutCanvasAreaId = PageLayoutCanvasAreaId(id = index.toString())
                EndUserViewSwitcherOption(
                    pageLayoutCanvasAreaId = pageLayoutCanvasAreaId,
                    name = AndroidStringResource(nameRes),
                    iconResId = iconRes,
                    isSelected = selectedCanvasAreaId.value == pageLayoutCanvasAreaId,
                    pageApprovalStatus = null,
                )
            }
        }
    }
    // Reading options.value here ties this call to the derived state, so a new selection
    // recomposes the switcher.
    EndUserControlViewSwitcherContent(
        options = options.value,
        onViewSelected = {
            selectedCanvasAreaId.value = it
        },
        modifier = Modifier.fillMaxWidth(),
    )
}
