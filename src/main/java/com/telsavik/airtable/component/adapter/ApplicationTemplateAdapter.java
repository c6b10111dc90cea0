/*
 * Shows template ids as cards in a RecyclerView. At bind time each card looks up its template's
 * metadata in the current mobile session, loads the template icon through Coil, and shows the
 * shared application's name with the template snippet. Tapping a card clears the session's active
 * models, makes that template and its shared application active, and then opens the preview screen
 * for the workspace given at construction. The id list is kept by reference, and setContent swaps
 * it and rebinds every row.
 */
package com.telsavik.airtable.component.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.addapplication.PreviewApplicationActivity;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.common.ui.utils.StringUtils;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.Template;
import com.telsavik.airtable.model.session.MobileSessionManagerInstanceKt;
import com.telsavik.airtable.usersession.MobileSessionManager;

import java.util.ArrayList;
import java.util.List;

public class ApplicationTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity mContext;
    private List<String> mTemplateIds;

    private final String tentativeParentWorkspaceId;
    /**
     * Fetched once from the app component when the adapter is built. It is used only to turn the
     * template icon URL into its scaled form.
     */
    private final StringUtils stringUtils = AirtableApp.Companion.getInstance().getComponent().stringUtils();

    /**
     * List of recycler view items for previewing/selecting templates.
     *
     * @param context                    The activity used to load icons and start the preview.
     * @param tentativeParentWorkspaceId The parent workspace to create the application in.
     * @param templateIds                The list of template ids to show.
     */
    public ApplicationTemplateAdapter(
            final Activity context,
            String tentativeParentWorkspaceId,
            final List<String> templateIds
    ) {
        mContext = context;
        this.tentativeParentWorkspaceId = tentativeParentWorkspaceId;
        // A null list becomes an empty one, so getItemCount returns 0 until setContent supplies
        // ids.
        if (templateIds == null) {
            mTemplateIds = new ArrayList<>();
        } else {
            mTemplateIds = templateIds;
        }
    }

    /**
     * Replaces the list by reference rather than copying it, then notifies a full data change so
     * every visible row rebinds.
     */
    public void setContent(final List<String> newTemplates) {
        mTemplateIds = newTemplates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup rowView = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.application_template_item, parent, false);
        return new TemplateItemViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TemplateItemViewHolder itemHolder = (TemplateItemViewHolder)holder;

        final String templateId = mTemplateIds.get(position);
        // Metadata is read from the session on every bind and is never cached here. An id with no
        // entry in templateMetadataById is skipped, so none of the row's views are set for it.
        @Nullable Template template = MobileSessionManagerInstanceKt.getMobileSessionManagerInstance().getSession().getTemplateData().templateMetadataById.get(templateId);
        if (template == null) {
            return;
        }
        Application sharedApplicationRecord = template.sharedApplicationRecord;

        // The request targets this holder's ImageView, and enqueue loads it without waiting, so
        // the icon appears after the text is set.
        ImageLoader imageLoader = Coil.imageLoader(mContext);
        ImageRequest request = new ImageRequest.Builder(mContext)
                .data(stringUtils.getTemplateCategoryIconScaledUrl(template.templateIconUrl))
                .target(itemHolder.iconView)
                .build();
        imageLoader.enqueue(request);
        itemHolder.titleView.setText(sharedApplicationRecord.name);
        itemHolder.descriptionView.setText(template.snippet);

        // The listener captures this position's templateId and template. Rebinding the holder to
        // another position replaces the listener.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final MobileSessionManager mobileSessionManager = MobileSessionManagerInstanceKt.getMobileSessionManagerInstance();
                // The active models are cleared first. Only then are the template and its shared
                // application set, and only after that does the preview activity start.
                mobileSessionManager.clearAllActiveModels();
                mobileSessionManager.setActiveTemplate(templateId);
                mobileSessionManager.setActiveApplication(template.sharedApplicationRecord);

                PreviewApplicationActivity.start(mContext, tentativeParentWorkspaceId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTemplateIds.size();
    }

    /**
     * A row item for a template card.
     */
    public class TemplateItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public TextView descriptionView;

        public TemplateItemViewHolder(View itemView) {
            super(itemView);

            // The three child views are looked up once per holder, so later binds only set their
            // contents.
            iconView = itemView.findViewById(R.id.icon);
            titleView = itemView.findViewById(R.id.template_title);
            descriptionView = itemView.findViewById(R.id.template_description);
        }
    }

}
