/*
 * Builds the configuration UI for a created-time column: a date format spinner and a date/time
 * options row, each wrapped in a column config item layout. getViews creates these widgets on its
 * first call and seeds them from the column's existing type options. getNewColumnConfig,
 * obtainSavedColumnConfig and applySavedColumnConfig all read or write those same widget fields,
 * so getViews must run before any of them or they hit null fields. Saved state round-trips through
 * a Bundle with the four keys below.
 */
package com.telsavik.airtable.type.provider.renderer.config;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.adapter.DateFormatSpinnerAdapter;
import com.telsavik.airtable.component.view.DateTimeOptionsRow;
import com.telsavik.airtable.model.api.Column;
import com.telsavik.airtable.model.api.ColumnConfigRendererOptions;
import com.telsavik.airtable.model.api.ColumnType;
import com.telsavik.airtable.model.api.NewColumnConfig;
import com.telsavik.airtable.type.provider.base.BaseColumnTypeProvider;
import com.telsavik.airtable.type.provider.base.ProviderShared;

import java.util.ArrayList;
import java.util.List;

public class CreatedTimeColumnConfigRenderer extends BaseColumnTypeProvider.ColumnConfigRenderer {

    /**
     * Keys shared by obtainSavedColumnConfig and applySavedColumnConfig; both sides must use the
     * same key for each value to survive a save and restore.
     */
    private static final String BUNDLE_IS_DATE_TIME = "is_date_time";
    private static final String BUNDLE_DATE_FORMAT = "date_format";
    private static final String BUNDLE_TIME_ZONE = "time_zone";
    private static final String BUNDLE_TIME_FORMAT = "time_format";

    private DateTimeOptionsRow mDateTimeOptionsRow;
    private LinearLayout mTimeOptsLayout;
    private LinearLayout mDateFormatLayout;
    private Spinner mDateFormatSpinner;

    private Activity mContext;
    private Column mColumn;
    private ColumnConfigRendererOptions mRendererOpts;

    public CreatedTimeColumnConfigRenderer(Activity context, Column col, ColumnConfigRendererOptions rendererOpts) {
        mContext = context;
        mColumn = col;
        mRendererOpts = rendererOpts;
    }

    @Override
    public List<View> getViews() {


        // Built only once, so later getViews calls return the same layout instances and keep
        // whatever the user already selected.
        if (mDateFormatLayout == null || mDateFormatSpinner == null) {
            mDateFormatLayout = ProviderShared.getColumnConfigItem(mContext,
                mContext.getResources().getString(R.string.column_config_date_format_header));
            mDateFormatSpinner = (Spinner) LayoutInflater.from(mContext).inflate(R.layout.column_config_dialog_spinner,
                    mDateFormatLayout, false);
            mDateFormatSpinner.getBackground()
                    .setColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.SRC_ATOP);
            DateFormatSpinnerAdapter dfsa = new DateFormatSpinnerAdapter(mContext);
            mDateFormatSpinner.setAdapter(dfsa);
            // Without type options the spinner keeps the adapter's initial selection; otherwise it
            // moves to the position the adapter reports for the stored date format string.
            if (mColumn.typeOptions != null) {
                mDateFormatSpinner.setSelection(dfsa.getPosition(mColumn.typeOptions.dateFormat));
            }
            mDateFormatLayout.addView(mDateFormatSpinner);
        }

        if (mTimeOptsLayout == null) {
            mTimeOptsLayout = ProviderShared.getColumnConfigItem(mContext,
                    mContext.getResources().getString(R.string.column_config_date_time_options_header));
            // Defaults used when the column has no type options: not date-time, with null time
            // format and time zone handed to the options row.
            boolean isDateTime = false;
            String timeFormat = null;
            String timeZone = null;
            if (mColumn.typeOptions != null) {
                isDateTime = mColumn.typeOptions.isDateTime;
                timeFormat = mColumn.typeOptions.timeFormat;
                timeZone = mColumn.typeOptions.timeZone;
            }
            mDateTimeOptionsRow = new DateTimeOptionsRow(mContext, true);
            mDateTimeOptionsRow.setOptions(isDateTime, timeFormat, timeZone);
            mTimeOptsLayout.addView(mDateTimeOptionsRow);
        }

        List<View> views = new ArrayList<>();
        views.add(mDateFormatLayout);
        views.add(mTimeOptsLayout);
        return views;
    }

    @Override
    public boolean sufficientOptionsSet() {
        // Always true: every option comes from a widget that already holds a value, so no extra
        // input is needed before creating the column.
        return true;
    }

    @Override
    public NewColumnConfig getNewColumnConfig() {
        // The config is typed FORMULA and carries CreatedTimeColumnTypeOptions; every option is
        // read from the widgets at call time, so it reflects the latest UI state.
        NewColumnConfig config = new NewColumnConfig(ColumnType.FORMULA);
        NewColumnConfig.CreatedTimeColumnTypeOptions cToOpts = new NewColumnConfig.CreatedTimeColumnTypeOptions();
        cToOpts.isDateTime = mDateTimeOptionsRow.getIsDateTime();
        cToOpts.dateFormat = (String) mDateFormatSpinner.getSelectedItem();
        cToOpts.timeFormat = mDateTimeOptionsRow.getTimeFormat();
        cToOpts.timeZone = mDateTimeOptionsRow.getTimeZone();
        config.typeOptions = cToOpts;
        return config;
    }

    @Override
    public Bundle obtainSavedColumnConfig() {
        // Captures the same four values that getNewColumnConfig reads, so a restored renderer can
        // rebuild an identical config.
        Bundle outBundle = new Bundle();
        outBundle.putBoolean(BUNDLE_IS_DATE_TIME, mDateTimeOptionsRow.getIsDateTime());
        outBundle.putString(BUNDLE_DATE_FORMAT, (String) mDateFormatSpinner.getSelectedItem());
        outBundle.putString(BUNDLE_TIME_ZONE, mDateTimeOptionsRow.getTimeZone());
        outBundle.putString(BUNDLE_TIME_FORMAT, mDateTimeOptionsRow.getTimeFormat());
        return outBundle;
    }

    @Override
    public void applySavedColumnConfig(Bundle col) {
        // getBoolean yields false and getString yields null for a missing key, so a Bundle without
        // these entries resets to not date-time with null formats.
        boolean isDateTime = col.getBoolean(BUNDLE_IS_DATE_TIME);
        DateFormatSpinnerAdapter dfsa = (DateFormatSpinnerAdapter) mDateFormatSpinner.getAdapter();
        mDateFormatSpinner.setSelection(
                dfsa.getPosition(col.getString(BUNDLE_DATE_FORMAT)));
        String timeFormat = col.getString(BUNDLE_TIME_FORMAT);
        String timeZone = col.getString(BUNDLE_TIME_ZONE);
        mDateTimeOptionsRow.setOptions(isDateTime, timeFormat, timeZone);
    }
}
