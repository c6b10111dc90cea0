/*
 * Spinner that lets the user pick an attachment filetype from a fixed list. Each selection is
 * reported through the callback as a JSON string value wrapped in Metadata. The adapter supplies
 * the choices, and the selection listener reads the chosen string back from it by position.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.telsavik.airtable.R;
import com.telsavik.airtable.lib.SpinnerWrapContent;
import com.telsavik.airtable.type.provider.base.OnCellValueSetCallback;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * This is a spinner picker that returns the filetype as a string JsonElement.
 */
public class AttachmentFiletypeComparisonValueTypePicker extends SpinnerWrapContent {

    AttachmentFiletypeAdapter mAdapter;

    public AttachmentFiletypeComparisonValueTypePicker(Context context, final OnCellValueSetCallback onCellValueSetCallback) {
        super(context);
        init(context, onCellValueSetCallback);
    }

    private void init(Context context, final OnCellValueSetCallback callback) {
        mAdapter = new AttachmentFiletypeAdapter(context);
        setAdapter(mAdapter);
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position maps straight to adapter order: 0 gives "image", 1 gives "text".
                String filetype = mAdapter.getItem(i);
                // Gson wraps the plain string as a JSON primitive, so "image" serializes as the
                // quoted "image".
                JsonElement jsonElement = new Gson().toJsonTree(filetype);
                OnCellValueSetCallback.Metadata metadata = new OnCellValueSetCallback.Metadata();
                metadata.value = jsonElement;
                // Only value is filled in; every other Metadata field keeps its default.
                callback.onCellValueSet(metadata);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
    }

    /**
     * Display the set of options ("image", "text").
     */
    private static class AttachmentFiletypeAdapter extends ArrayAdapter<String> {

        public AttachmentFiletypeAdapter(Context context) {
            super(context, R.layout.attachment_filetype_picker_dropdown_item);

            add("image");
            add("text");
        }
    }
}
