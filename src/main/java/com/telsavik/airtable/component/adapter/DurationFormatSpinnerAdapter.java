/*
 * Spinner adapter listing the serialized names of five duration formats, from minutes down to
 * milliseconds, and showing those raw strings both in the closed spinner and in its drop-down.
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
import com.telsavik.airtable.model.lib.api.DurationFormat;

public class DurationFormatSpinnerAdapter extends ArrayAdapter<String>
{
    public DurationFormatSpinnerAdapter(Context context)
    {
        super(context, R.layout.column_config_spinner_item);

        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Insertion order fixes each format's position in the spinner.
        add(DurationFormat.MINUTE.getSerializedString());
        add(DurationFormat.SECOND.getSerializedString());
        add(DurationFormat.DECISECOND.getSerializedString());
        add(DurationFormat.CENTISECOND.getSerializedString());
        add(DurationFormat.MILLISECOND.getSerializedString());
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        // The closed view shows the parent's selected item rather than the requested position;
        // parent must be an AdapterView for this cast.
        position = ((AdapterView)parent).getSelectedItemPosition();

        View result = super.getView(position, convertView, parent);
        ((TextView)result).setText(getItem(position));
        return result;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        TextView result = (TextView)super.getDropDownView(position, convertView, parent);
        result.setText(getItem(position));
        return result;
    }
}
