/*
 * Compound view that inflates a layout holding a TextView label and a Switch into this
 * LinearLayout. Its checked-state, listener and text methods forward to those two children. The
 * constructor first inflates the layout, then reads the label text from the SwitchWithLabel XML
 * attributes.
 */
package com.telsavik.airtable.util.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.telsavik.airtable.R;

public class SwitchWithLabel extends LinearLayout {
    private TextView label;
    private Switch aSwitch;

    public SwitchWithLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before setText below, because label stays null until the layout is inflated and
        // its views are looked up.
        initialize();

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwitchWithLabel, 0, 0);

        try {
            // Index 0 is the first attribute of the SwitchWithLabel styleable; getString returns
            // null when the XML does not set it.
            setText(a.getString(0));
        } finally {
            // A TypedArray must be recycled after use, and finally makes sure this happens even if
            // reading the attribute throws.
            a.recycle();
        }
    }

    protected void initialize() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null root and no attach flag, inflate attaches the layout's views as children
        // of this view.
        inflater.inflate(R.layout.column_config_switch_item, this);
        label = findViewById(R.id.switch_message);
        aSwitch = findViewById(R.id.switch_switch);
    }

    public void setChecked(boolean checked) {
        aSwitch.setChecked(checked);
    }

    public boolean isChecked() {
        return aSwitch.isChecked();
    }

    /**
     * The listener is called whenever the switch state changes, including changes made through
     * setChecked.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener switchListener) {
        aSwitch.setOnCheckedChangeListener(switchListener);
    }

    public void setText(String text) {
        label.setText(text);
    }

    public CharSequence getText() {
        return label.getText();
    }
}
