/*
 * Row that starts adding an application to a workspace: tapping it opens the template gallery
 * under an English locale, otherwise the create-empty-application modal.
 */
package com.telsavik.airtable.component.applicationslist.viewholders

import android.view.View
import com.telsavik.airtable.activity.addapplication.TemplateGalleryActivity
import com.telsavik.airtable.activity.addapplication.showCreateEmptyApplicationModal
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.util.isCurrentLocaleEnglish

class AddNewApplicationItemViewHolder(
    view: View,
    private val loadingSpinner: View?
): BaseApplicationListViewHolder(view) {
    init {
        itemView.setOnClickListener {
            if (view.context.isCurrentLocaleEnglish()) {
                TemplateGalleryActivity.start(itemView.context, workspaceId.value)
            } else {
                itemView.context.showCreateEmptyApplicationModal(workspaceId.value, loadingSpinner)
            }
        }
    }
    /**
     * Read only when the row is tapped, so it must be set before then; otherwise WorkspaceId.Empty
     * is passed.
     */
    var workspaceId: WorkspaceId = WorkspaceId.Empty
}
