/*
 * Inflates a row whose label text comes from an XML attribute. Both constructors take an
 * AttributeSet, so the row is built from layout XML.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.airtable.R;

public class DeleteModelObjectRow extends LinearLayout {

    private String mLabelText;
    private TextView mLabelTextView;

    @SuppressWarnings("UnusedDeclaration") // xml construction
    public DeleteModelObjectRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @SuppressWarnings("UnusedDeclaration") // xml construction
    public DeleteModelObjectRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.DeleteModelObjectRow,
                0, 0);

        //noinspection TryFinallyCanBeTryWithResources
        try {
            // Index 0 is the first attribute listed in the DeleteModelObjectRow styleable; the
            // string is null when the attribute is absent.
            mLabelText = a.getString(0);
        } finally {
            // recycle() in finally returns the TypedArray even if reading the attribute throws.
            a.recycle();
        }

        inflate(context, R.layout.delete_model_object_row, this);
        mLabelTextView = (TextView) findViewById(R.id.label_text_view);
        mLabelTextView.setText(mLabelText);

    }
}
