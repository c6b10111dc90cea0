/*
 * Shows the add-application tile in the applications list; a tap opens the template gallery for
 * the workspace of the item bound last.
 */
package com.telsavik.airtable.viewHolder;

import android.view.View;
import android.widget.RelativeLayout;

import com.telsavik.airtable.activity.addapplication.TemplateGalleryActivity;
import com.telsavik.airtable.component.fragment.ListApplicationsFragment;

public class AddNewApplicationItemViewHolder extends BaseRecyclerViewHolder<ListApplicationsFragment.ApplicationsAdapter.AddNewApplicationItem> {
    private String workspaceId;

    public AddNewApplicationItemViewHolder(RelativeLayout itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is set once, in the constructor, and reads workspaceId at click
                // time, so it uses the last bound item; before any bind it passes null.
                TemplateGalleryActivity.start(context, workspaceId);
            }
        });
    }

    @Override
    public void bindData(ListApplicationsFragment.ApplicationsAdapter.AddNewApplicationItem object) {
        workspaceId = object.workspaceId;
    }
}
