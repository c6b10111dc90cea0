/*
 * Shows one select choice as a name field and a colour spinner, and reports edits through the
 * listener together with the select id stored on the view. init must run after inflation and
 * before any setter, since it looks up the child views and creates the spinner adapter. The select
 * id must be set before the name or colour, because setting those fires the listeners with the id
 * stored at that moment.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.adapter.SelectColorPickerSpinnerAdapter;

public class SelectConfigOptionView extends FrameLayout {
    private EditText mNameView;
    private Spinner mColorSpinner;

    private String mSelectId;

    private SelectColorPickerSpinnerAdapter mAdapter;

    public SelectConfigOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectConfigOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(boolean disableColors, final SelectConfigOptionRecyclerView.OnSelectOptionChangedListener listener) {
        mNameView = (EditText)findViewById(R.id.option_name_view);
        mColorSpinner = (Spinner)findViewById(R.id.option_color_spinner);

        // Listen for name changes
        mNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every text change, including those from setOptionName, and passes the
                // full current text. The spinner adapter receives the same text.
                listener.onOptionNameChanged(getSelectId(), String.valueOf(s));
                mAdapter.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mAdapter = new SelectColorPickerSpinnerAdapter(getContext());
        mColorSpinner.setAdapter(mAdapter);

        // Listen for color changes
        mColorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The colour is the adapter's item at the picked position. Selections made through
                // setOptionColor reach the listener as well.
                String value = mAdapter.getItem(position);
                listener.onOptionColorChanged(getSelectId(), value);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Applies the initial colour flag; the recycler view calls disableColors again on each
        // bind.
        disableColors(disableColors);
    }

    public void setSelectId(String selectId) {
        mSelectId = selectId;
    }

    public void setOptionName(String name) {
        mNameView.setText(name);
    }

    public void setOptionColor(String color) {
        // Selects the spinner entry at the adapter's index for the given colour string.
        mColorSpinner.setSelection(mAdapter.indexOf(color));
    }

    private String getSelectId() {
        return mSelectId;
    }

    /**
     * Only hides or shows the spinner; the choice's stored colour stays as it is.
     */
    public void disableColors(boolean disabled) {
        if (disabled) {
            mColorSpinner.setVisibility(View.GONE);
        } else {
            mColorSpinner.setVisibility(View.VISIBLE);
        }
    }
}
