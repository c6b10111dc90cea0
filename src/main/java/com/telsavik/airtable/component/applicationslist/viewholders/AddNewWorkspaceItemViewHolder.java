/*
 * Makes a list row whose only behavior is to call ModelSyncApi.addNewWorkspace() each time the row
 * is tapped.
 */
package com.telsavik.airtable.component.applicationslist.viewholders;

import android.view.View;

import com.telsavik.airtable.sync.ModelSyncApi;

public class AddNewWorkspaceItemViewHolder extends BaseApplicationListViewHolder {

    public AddNewWorkspaceItemViewHolder(View itemView) {
        super(itemView);

        itemView.setOnClickListener(view -> ModelSyncApi.addNewWorkspace());
    }
}
