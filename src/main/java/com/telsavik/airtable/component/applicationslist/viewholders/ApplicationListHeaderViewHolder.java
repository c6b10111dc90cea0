/*
 * Binds one header row of the applications list: a null workspace yields the recently opened
 * header, a sharing placeholder yields the shared-with-you title, and any other workspace shows
 * its name with a tinted edit button that opens its metadata editor.
 */
package com.telsavik.airtable.component.applicationslist.viewholders;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.metadata.EditWorkspaceMetadataActivity;
import com.telsavik.airtable.model.lib.api.Workspace;

public class ApplicationListHeaderViewHolder extends BaseApplicationListViewHolder {

	private final TextView labelTextView;
	private final ImageView editButton;
	private Workspace workspace;

	public ApplicationListHeaderViewHolder(View itemView) {
		super(itemView);

		labelTextView = (TextView) itemView.findViewById(R.id.label);
		editButton = (ImageView) itemView.findViewById(R.id.edit);
	}

	public void bindData(Workspace workspace) {
		// For the null case the stored workspace field is not touched, so getWorkspace keeps
		// returning whatever was bound before.
		if (workspace == null) {
			labelTextView.setText(R.string.recently_opened_bases_header);
			editButton.setVisibility(View.GONE);
		} else {
			this.workspace = workspace;
			if (workspace.isSharingPlaceholder()) {
				labelTextView.setText(R.string.homescreen_browse_workspace_shared_with_you_title);
				editButton.setVisibility(View.GONE);
			} else {
				labelTextView.setText(workspace.getName());

				editButton.setVisibility(View.VISIBLE);
				int filterColor = ContextCompat.getColor(itemView.getContext(), R.color.workspace_header_icon_color);
				// mutate() gives this view its own drawable state, so the color filter does not
				// spread to other views that share the same drawable resource.
				Drawable mutateDrawable = editButton.getDrawable().mutate();
				mutateDrawable.setColorFilter(filterColor, PorterDuff.Mode.SRC_IN);

				// The listener captures the workspace passed to this call, and each such bind
				// replaces the previous listener.
				editButton.setOnClickListener(v -> {
					EditWorkspaceMetadataActivity.start(itemView.getContext(), workspace.getId());
				});
			}

		}
	}

	public Workspace getWorkspace() {
		return workspace;
	}
}
