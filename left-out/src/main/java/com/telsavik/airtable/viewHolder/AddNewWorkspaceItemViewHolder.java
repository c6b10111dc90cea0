/*
 * Shows the add-workspace tile in the applications list; a tap asks the sync layer to create a new
 * workspace.
 */
package com.telsavik.airtable.viewHolder;

import android.view.View;
import android.widget.RelativeLayout;

import com.telsavik.airtable.component.fragment.ListApplicationsFragment;
import com.telsavik.airtable.sync.ModelSyncApi;

public class AddNewWorkspaceItemViewHolder extends BaseRecyclerViewHolder<ListApplicationsFragment.ApplicationsAdapter.AddNewWorkspaceItem> {
    public AddNewWorkspaceItemViewHolder(RelativeLayout itemView) {
        super(itemView);
    }

    @Override
    public void bindData(ListApplicationsFragment.ApplicationsAdapter.AddNewWorkspaceItem application) {
        // The listener is replaced on each bind, and the bound item's contents are not used.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModelSyncApi.addNewWorkspace();
            }
        });
    }
}
