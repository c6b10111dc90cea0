/*
 * Shows a workspace header with its name and an edit button that opens the workspace metadata
 * editor; the button is hidden for the fixed workspace id "wspSHARED00000000".
 */
package com.telsavik.airtable.viewHolder;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.metadata.EditWorkspaceMetadataActivity;
import com.telsavik.airtable.model.api.Workspace;

public class WorkspaceItemViewHolder extends BaseRecyclerViewHolder<Workspace> {
    private TextView labelTextView;
    private ImageView editButton;

    public WorkspaceItemViewHolder(RelativeLayout itemView) {
        super(itemView);
        labelTextView = (TextView) itemView.findViewById(R.id.label);
        editButton = (ImageView) itemView.findViewById(R.id.edit);
    }

    @Override
    public void bindData(final Workspace workspace) {
        labelTextView.setText(workspace.name);
        if (TextUtils.equals(workspace.id, "wspSHARED00000000")) {
            editButton.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a reused holder may have hidden the
            // button while showing the fixed workspace.
            editButton.setVisibility(View.VISIBLE);
            int color = ContextCompat.getColor(context, R.color.workspace_header_icon_color);
            // mutate() gives this view its own drawable state, so the tint does not change other
            // users of the same drawable resource.
            editButton.getDrawable().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);

            editButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    EditWorkspaceMetadataActivity.start(context, workspace.id);
                }
            });
        }
    }
}
