/*
 * Shows a column's name above a data view that the column-type provider builds for that column's
 * value. The row can be cleared and filled again for reuse.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider;
import com.telsavik.airtable.model.lib.api.AppBlanket;
import com.telsavik.airtable.model.lib.api.Column;
import com.telsavik.airtable.rowunits.RowUnit;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;

public class RecordCardColumnItem extends LinearLayout {
    private TextView mColumnNameView;
    private FrameLayout mDataContainer;

    public RecordCardColumnItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views are looked up once inflation completes, so init and clearData only work
        // on an instance inflated from a layout containing these ids.
        mColumnNameView = (TextView)findViewById(R.id.column_name);
        mDataContainer = (FrameLayout)findViewById(R.id.column_data);
    }

    public void init(BaseColumnTypeProvider provider, final String applicationId, final String tableId, final JsonElement value, final Column column, AppBlanket appBlanket, Map<String, RowUnit> rowUnitsById) {
        mColumnNameView.setText(column.name);
        // Old data views are removed first so a reused row never stacks a second value view. If
        // the provider returns null, the container stays empty.
        mDataContainer.removeAllViews();

        View cardView = provider.getCardView(getContext(), applicationId, tableId, column.id, value, column.typeOptions, appBlanket, rowUnitsById);
        if (cardView != null) {
            mDataContainer.addView(cardView);
        }
    }

    public void clearData() {
        mColumnNameView.setText(null);
        mDataContainer.removeAllViews();
    }
}
