/*
 * Renders a workspace as a themed Compose list header inside the holder's ComposeView, whose
 * content is set anew on each bind. The header shows the workspace name. For workspaces that are
 * not sharing placeholders, it forwards clicks to the callback with the workspace id converted to
 * a WorkspaceId.
 */
package com.telsavik.airtable.component.applicationslist.viewholders

import androidx.compose.runtime.remember
import com.telsavik.airtable.activity.homescreen.browse.ui.compose.HomeBrowseListHeader
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.databinding.HomescreenV2ListComposeContainerBinding
import com.telsavik.airtable.model.lib.api.Workspace

class WorkspaceItemV2ViewHolder(viewBinding: HomescreenV2ListComposeContainerBinding) :
  BaseApplicationListViewHolder(viewBinding.root) {

  val viewBinding = viewBinding

  fun bind(
    workspace: Workspace,
    onClick: (WorkspaceId) -> Unit,
  ) {
    viewBinding.composeView.setContent {
      AirtableTheme {
        HomeBrowseListHeader(
          title = workspace.name,
          // Sharing placeholders get a header without a click action.
          onClick = if (workspace.isSharingPlaceholder()) {
            null
          } else {
            // Reused across recompositions until onClick or workspace changes; assertModelIdType
            // runs only when the header is clicked, not while composing.
            remember(onClick, workspace) {
              { onClick(workspace.id.assertModelIdType(WorkspaceId::class.java)) }
            }
          },
        )
      }
    }
  }
}
