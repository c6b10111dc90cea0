/*
 * Shows the featured category's templates as a list of selectable rows. Template ids and metadata
 * are read from the current mobile session on every call and never copied. The item count and
 * every row come from getTemplateIds(), which yields null until the session has template data with
 * a featured category. Binding sets the template name, loads its icon with Coil, and colors the
 * row by asking the listener whether that id is selected. A click reports the id to the listener
 * and rebinds only that row.
 */
package com.telsavik.airtable.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.request.ImageRequest;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.onboarding.legacy.OnboardingTemplateGalleryActivity;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.common.ui.utils.StringUtils;
import com.telsavik.airtable.model.lib.api.Category;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Template;
import com.telsavik.airtable.model.lib.api.TemplateDataWrapper;
import com.telsavik.airtable.model.session.MobileSessionManagerInstanceKt;

import java.util.List;

public class OnboardingTemplatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnboardingTemplateGalleryActivity.TemplateItemClickListener mItemSelectedListener;
    /**
     * Fetched from the application component when the adapter is constructed, so the app instance
     * must already exist at that point.
     */
    private final StringUtils stringUtils = AirtableApp.Companion.getInstance().getComponent().stringUtils();
    private final int mSelectedBackgroundColor;
    private final int mSelectedTextColor;
    private final int mUnselectedTextColor;
    private final int mUnselectedBackgroundColor;
    private final ExceptionLogger exceptionLogger;

    /**
     * Colors are resolved once from the given context. Selected rows get the gallery background
     * with white text, and unselected rows get a white background with black text.
     */
    public OnboardingTemplatesAdapter(Context context, OnboardingTemplateGalleryActivity.TemplateItemClickListener itemSelectedListener, ExceptionLogger exceptionLogger) {
        this.exceptionLogger = exceptionLogger;
        mItemSelectedListener = itemSelectedListener;
        mUnselectedBackgroundColor = ContextCompat.getColor(context, R.color.white);
        mSelectedBackgroundColor = ContextCompat.getColor(context, R.color.onboarding_template_gallery_selected_item_background);
        mUnselectedTextColor = ContextCompat.getColor(context, R.color.black);
        mSelectedTextColor = ContextCompat.getColor(context, R.color.white);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.template_gallery_item, parent, false);
        // The item layout's root must be a RelativeLayout, because this cast fails otherwise and
        // the view holder's constructor takes that type.
        return new TemplateItemViewHolder((RelativeLayout) view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TemplateItemViewHolder itemViewHolder = (TemplateItemViewHolder) holder;
        String templateId = getTemplateIds().get(position);
        Template template = MobileSessionManagerInstanceKt.getMobileSessionManagerInstance().getSession().getTemplateData().templateMetadataById.get(templateId);
        // If the metadata or its shared record is missing, the row keeps the text, image and
        // colors it was last bound with, and only an info message is reported.
        if (template != null && template.sharedApplicationRecord != null) {
            itemViewHolder.textView.setText(template.sharedApplicationRecord.name);
            final Context context = itemViewHolder.imageView.getContext().getApplicationContext();
            Coil.imageLoader(context).enqueue(new ImageRequest.Builder(context)
                    .data(stringUtils.getTemplateCategoryIconScaledUrl(template.templateIconUrl))
                    .target(itemViewHolder.imageView)
                    .build());
            // Selection state lives in the listener, not in the adapter. Both branches set the
            // background and the text color, so a recycled row never keeps the other state's
            // colors.
            if (mItemSelectedListener.isSelected(templateId)) {
                itemViewHolder.itemView.setBackgroundColor(mSelectedBackgroundColor);
                itemViewHolder.textView.setTextColor(mSelectedTextColor);
            } else {
                itemViewHolder.itemView.setBackgroundColor(mUnselectedBackgroundColor);
                itemViewHolder.textView.setTextColor(mUnselectedTextColor);
            }
        } else {
            exceptionLogger.reportInfoMessage("missing template data for templateId " + templateId);
        }
    }

    @Override
    public int getItemCount() {
        List<String> templateIds = getTemplateIds();
        return templateIds == null ? 0 : templateIds.size();
    }

    /**
     * Returns the featured category's id list straight from the session. It returns null at the
     * first missing step: an uninitialized session, no template data, or no featured category.
     * getItemCount() shows null as an empty list.
     */
    private List<String> getTemplateIds() {
        MobileSession session = MobileSessionManagerInstanceKt.getMobileSessionManagerInstance().getSession();
        if (!session.isInitialized()) {
            return null;
        }
        TemplateDataWrapper templateDataWrapper = session.getTemplateData();
        if (templateDataWrapper == null) {
            return null;
        }
        Category featuredCategory = templateDataWrapper.featuredCategory;
        if (featuredCategory == null){
            return null;
        }
        return featuredCategory.templateIds;
    }

    public class TemplateItemViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView imageView;

        public TemplateItemViewHolder(RelativeLayout itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.text_view);
            imageView = itemView.findViewById(R.id.image_view);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id list is read again at click time, and the click is ignored if the
                    // session data is gone.
                    final List<String> templateIds = getTemplateIds();
                    if (templateIds == null) {
                        return;
                    }
                    // The id is looked up by the row's current adapter position, not by a position
                    // captured at bind time.
                    String templateId = templateIds.get(getAdapterPosition());
                    mItemSelectedListener.itemClicked(templateId);
                    // Only this row is rebound, so its colors follow the listener's new isSelected
                    // answer. No other row is refreshed here.
                    notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }
}
