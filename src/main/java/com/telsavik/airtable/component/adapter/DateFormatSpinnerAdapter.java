/*
 * Spinner adapter offering every DisplayDateFormat, each labelled with a resource prefix and a
 * sample of the current date in that format. The sample is the moment the adapter was built, since
 * the Calendar is created once. getView and getDropDownView both build their label through
 * getDisplayString.
 */
package com.telsavik.airtable.component.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.ContextExtKt;
import com.telsavik.airtable.model.lib.utils.DateUtils;
import com.telsavik.airtable.model.lib.utils.DisplayDateFormat;

import java.util.Calendar;

public class DateFormatSpinnerAdapter extends ArrayAdapter<DisplayDateFormat>
{
    private final DateUtils dateUtils;
    private final Calendar calendar;

    public DateFormatSpinnerAdapter(Context context)
    {
        super(context, R.layout.column_config_spinner_item);

        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        dateUtils = ContextExtKt.getAppEntryPoint(context).dateUtils();
        calendar = Calendar.getInstance();

        addAll(DisplayDateFormat.values());
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        // The closed spinner always shows the selected format, so the requested position is
        // replaced by the parent's selection; parent must be an AdapterView for this cast.
        position = ((AdapterView)parent).getSelectedItemPosition();

        TextView result = (TextView)super.getView(position, convertView, parent);
        result.setText(getDisplayString(position));
        return result;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        TextView result = (TextView)super.getDropDownView(position, convertView, parent);
        result.setText(getDisplayString(position));
        return result;
    }

    private String getDisplayString(int position)
    {
        DisplayDateFormat format = getItem(position);
        String formatStringPrefix = getContext().getString(format.getDisplayStringRes());
        // The prefix resource is a format string whose placeholder receives the date rendered with
        // the format's server name.
        return String.format(formatStringPrefix, dateUtils.formatDateFromDateObject(calendar.getTime(), format.getServerName(), null, false));
    }
}
