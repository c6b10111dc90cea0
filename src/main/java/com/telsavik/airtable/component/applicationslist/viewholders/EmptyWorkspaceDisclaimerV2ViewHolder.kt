/*
 * Shows the empty-workspace disclaimer as a fixed Compose row that has no data and needs no bind
 * step.
 */
package com.telsavik.airtable.component.applicationslist.viewholders

import androidx.compose.runtime.Composable
import com.telsavik.airtable.activity.homescreen.browse.ui.compose.EmptyWorkspaceDisclaimerListItem
import com.telsavik.airtable.databinding.HomescreenV2ListComposeContainerBinding

/**
 * Top-level value, so every holder sets the same lambda instance once, at construction.
 */
internal val EmptyWorkspaceDisclaimerV2ViewHolderLambda = @Composable {
    EmptyWorkspaceDisclaimerListItem()
}

class EmptyWorkspaceDisclaimerV2ViewHolder(viewBinding: HomescreenV2ListComposeContainerBinding) :
  BaseApplicationListViewHolder(viewBinding.root) {

  init {
    viewBinding.composeView.setContent(EmptyWorkspaceDisclaimerV2ViewHolderLambda)
  }
}
