/*
 * Binds a page bundle's metadata into a list row drawn with Compose inside the holder's
 * ComposeView. Each bind call sets the view's content to the themed RenderedViewHolder.
 * RenderedViewHolder builds the icon info from the bundle's icon and name and uses a fixed string
 * resource as the subtitle. It also turns the two-argument click callback into a no-argument
 * lambda that carries the bundle's application id and page bundle id.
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
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.databinding.HomescreenV2ListComposeContainerBinding
import com.telsavik.airtable.model.lib.api.ApplicationColorDefinition
import com.telsavik.airtable.model.lib.interfaces.PageBundleMetadata

class PageBundleItemViewHolder(viewBinding: HomescreenV2ListComposeContainerBinding) :
  BaseApplicationListViewHolder(viewBinding.root) {

  /**
   * Kept as a property so bind can reach composeView after construction.
   */
  val viewBinding = viewBinding

  @Composable
  private fun RenderedViewHolder(
    metadata: PageBundleMetadata,
    applicationColor: ApplicationColorDefinition,
    shouldRenderRefreshedIcon: Boolean,
    onClick: (ApplicationId, PageBundleId) -> Unit,
  ) {
    // The bundle name goes in as the fallback display text alongside the icon name, the
    // refreshed-icon flag and the application's color.
    val iconInfo = HomescreenListItem.IconInfo(
      iconName = metadata.icon,
      fallbackDisplayText = metadata.name,
      shouldRenderRefreshedIcon = shouldRenderRefreshedIcon,
      colorDefinition = applicationColor,
    )
    val subtitle = stringResource(R.string.homescreen_type_pagebundle)
    // Keyed on onClick and metadata, so the same lambda is reused across recompositions until
    // either key changes; both ids are read from the captured metadata at click time.
    val onItemClick = remember(onClick, metadata) {
      {
        onClick.invoke(metadata.applicationId, metadata.id)
      }
    }
    // Page bundles are never starred here and have no long click.
    HomescreenListItemView(
      iconInfo = iconInfo,
      title = metadata.name,
      subtitle = subtitle,
      showStar = false,
      onClick = onItemClick,
      onLongClick = null,
      modifier = Modifier
        .padding(vertical = Spacing.medium)
    )
  }

  fun bind(
    pageBundleMetadata: PageBundleMetadata,
    applicationColor: ApplicationColorDefinition,
    shouldRenderRefreshedIcon: Boolean,
    onClick: (ApplicationId, PageBundleId) -> Unit,
  ) {
    // Each bind replaces the ComposeView's content, so a recycled holder shows only the latest
    // bundle and callback.
    viewBinding.composeView.setContent {
      AirtableTheme {
        RenderedViewHolder(
          metadata = pageBundleMetadata,
          applicationColor = applicationColor,
          shouldRenderRefreshedIcon = shouldRenderRefreshedIcon,
          onClick = onClick,
        )
      }
    }
  }
}
