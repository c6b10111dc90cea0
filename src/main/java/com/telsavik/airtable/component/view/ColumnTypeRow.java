/*
 * Shows one column type as a row with an icon, a full name and a live preview, all derived from a
 * DisplayType through DisplayTypeManager. setDisplayType() fills in the static parts and then
 * calls updatePreview(). updatePreview() can also run alone to rebuild only the preview when the
 * options change. The preview view comes from the column type provider, reached through the
 * application's component.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentFrameLayout;

import com.telsavik.airtable.R;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.dagger.ApplicationComponentKt;
import com.telsavik.airtable.model.lib.api.ColumnType;
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions;
import com.telsavik.airtable.model.lib.api.DisplayType;
import com.telsavik.airtable.model.lib.api.DisplayTypeManager;

public class ColumnTypeRow extends RelativeLayout {
    private ColumnConfigIconImageView mIcon;
    private TextView mFullName;
    private PercentFrameLayout mSampleViewContainer;
    private TextView mDescription;

    @SuppressWarnings("UnusedDeclaration")
    public ColumnTypeRow(Context context) {
        super(context);
        init();
    }

    @SuppressWarnings("UnusedDeclaration") // used in layouts
    public ColumnTypeRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColumnTypeRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.column_config_type_display_row, this);

        // Views are looked up once after inflation; the layout must contain these ids with these
        // types, or the casts fail.
        mIcon = (ColumnConfigIconImageView) findViewById(R.id.column_type_icon);
        mFullName = (TextView) findViewById(R.id.column_type_full_name);
        mSampleViewContainer = (PercentFrameLayout) findViewById(R.id.column_type_sample_container);
        mDescription = (TextView) findViewById(R.id.column_type_description);
    }

    public void setDisplayType(DisplayType displayType, ColumnTypeOptions columnTypeOptions) {
        mIcon.update(DisplayTypeManager.getDisplayIconResource(displayType), DisplayTypeManager.getIconBackgroundColorResource(displayType));
        mFullName.setText(DisplayTypeManager.getDisplayName(getContext(), displayType));
        updatePreview(displayType, columnTypeOptions);
    }

    public void updatePreview(DisplayType displayType, ColumnTypeOptions columnTypeOptions) {
        // Clearing first keeps exactly one preview in the container; without it, each refresh
        // would stack another sample.
        mSampleViewContainer.removeAllViews();
        ColumnType columnType = DisplayTypeManager.getColumnType(displayType);
        // The provider is chosen by the column type behind the display type, so display types that
        // share a column type also share a provider.
        View sampleView = ApplicationComponentKt.getColumnTypeProvider(AirtableApp.Companion.getInstance().getComponent(), columnType).getColumnConfigPreviewView(getContext(), mSampleViewContainer, displayType, columnTypeOptions);
        // A provider may return no preview, in which case the container stays empty.
        if (sampleView != null) {
            mSampleViewContainer.addView(sampleView);
        }
    }
}
