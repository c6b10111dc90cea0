/*
 * Draws an application as a homescreen list row with Compose inside a RecyclerView holder. bind
 * puts a themed RenderedViewHolder into the ComposeView. RenderedViewHolder maps the application
 * onto a HomescreenListItemView and turns its id into an ApplicationId for the click and
 * long-click callbacks.
 */
package com.telsavik.airtable.component.applicationslist.viewholders

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.recentapplications.components.HomescreenListItemView
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.databinding.HomescreenV2ListComposeContainerBinding
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition

@Suppress("ViewHolder")
class ApplicationItemV2ViewHolder(
    val viewBinding: HomescreenV2ListComposeContainerBinding,
): BaseApplicationListViewHolder(viewBinding.root) {

    /**
     * Call this on every rebind: setContent replaces the whole composition, so the row shows only
     * the latest application, color and callbacks.
     */
    fun bind(
        application: Application,
        applicationColor: ApplicationColorDefinition,
        shouldRenderRefreshedIcon: Boolean,
        onClick: (ApplicationId) -> Unit,
        onLongClick: (ApplicationId) -> Unit,
    ) {
        viewBinding.composeView.setContent {
            AirtableTheme {
                RenderedViewHolder(
                    application = application,
                    applicationColor = applicationColor,
                    shouldRenderRefreshedIcon = shouldRenderRefreshedIcon,
                    onClick = onClick,
                    onLongClick = onLongClick,
                )
            }
        }
    }

    @Composable
    private fun RenderedViewHolder(
        application: Application,
        applicationColor: ApplicationColorDefinition,
        shouldRenderRefreshedIcon: Boolean,
        onClick: (ApplicationId) -> Unit,
        onLongClick: (ApplicationId) -> Unit,
    ) {
        // The application's name is passed both as the row title and as the icon's fallback text.
        HomescreenListItemView(
            HomescreenListItem.IconInfo(
                iconName = application.icon,
                fallbackDisplayText = application.name,
                shouldRenderRefreshedIcon = shouldRenderRefreshedIcon,
                colorDefinition = applicationColor
            ),
            application.name,
            stringResource(R.string.homescreen_type_application),
            false,
            remember(application, onClick) {
                { onClick(assertModelIdType(application.id, ApplicationId::class.java)) }
            },
            remember(application, onLongClick) {
                { onLongClick(assertModelIdType(application.id, ApplicationId::class.java)) }
            },
            Modifier.padding(vertical = Spacing.medium),
        )
    }

}
