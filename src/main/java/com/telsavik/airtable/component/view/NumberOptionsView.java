/*
 * Provides a column settings panel for number formatting: a decimal precision stepped by minus and
 * plus buttons, a switch for allowing negatives, and a percent sign switch shown only for some
 * bases. The constructor inflates the row layout, applies the initial options, and wires up the
 * buttons and switches. Every change ends in updateMessageAndButtons, which enables or dims the
 * buttons at the limits of 0 and 8 and rebuilds a sample value preview. Getters expose the current
 * precision and switch states for the caller to save.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telsavik.airtable.R;
import com.telsavik.airtable.model.session.MobileSessionManagerInstanceKt;
import com.telsavik.airtable.util.ui.SwitchWithLabel;

public class NumberOptionsView extends LinearLayout {

    private final SwitchWithLabel allowNegativeNumbersSwitch;
    private final SwitchWithLabel showPercentSignSwitch;
    private final TextView mPrecisionMessageTextView;
    private final TextView mMinusButton;
    private final TextView mPlusButton;

    private final int mDisabledColor;
    private final int mEnabledColor;

    /**
     * Number of decimal places; the buttons keep it within 0..8, but setOptions stores whatever
     * value it is given.
     */
    private int mPrecision;

    public NumberOptionsView(Context context, int precision, boolean doesAllowNegatives, boolean shouldShowPercentSign, boolean hidePercentSign) {
        super(context);

        mDisabledColor = ContextCompat.getColor(context, R.color.column_config_number_rocker_disabled);
        mEnabledColor = ContextCompat.getColor(context, R.color.column_config_number_rocker_enabled);

        // The layout must be inflated into this view before the findViewById calls below can find
        // anything.
        inflate(getContext(), R.layout.column_config_number_options_row, this);
        allowNegativeNumbersSwitch = (SwitchWithLabel) findViewById(R.id.allow_negative_numbers_switch);
        showPercentSignSwitch = findViewById(R.id.show_percent_sign);

        // set switch labels
        allowNegativeNumbersSwitch.setText(getResources().getString(R.string.column_config_number_positive_negative_toggle_message));

        // the percent toggle is only shown for bases with legacy percent column configs
        boolean hideToggle = true;
        // Reads the active table from the session; the percent toggle is shown only when its
        // application has legacy percent configs and the caller did not ask to hide it.
        boolean parentHasLegacyPercentConfigs = MobileSessionManagerInstanceKt.getSessionManager(context)
                .getActiveTable().doesParentApplicationHaveLegacyPercentColumnConfigs;
        if (parentHasLegacyPercentConfigs && !hidePercentSign) {
            hideToggle = false;
        }
        showPercentSignSwitch.setVisibility(hideToggle ? GONE : VISIBLE);

        mPrecisionMessageTextView = findViewById(R.id.precision_message_textview);
        mMinusButton = findViewById(R.id.minus_button);
        mPlusButton = findViewById(R.id.plus_button);

        // This runs after every child view has been found, because updateMessageAndButtons touches
        // each of them. The listeners are attached afterwards, so setting the switches here does
        // not fire them.
        setOptions(precision, doesAllowNegatives, shouldShowPercentSign);

        mMinusButton.setOnClickListener(v -> {
            // The buttons keep the range 0 to 8; setOptions accepts any value unchecked.
            if (mPrecision <= 0) {
                return;
            }
            mPrecision--;
            updateMessageAndButtons();
        });

        mPlusButton.setOnClickListener(v -> {
            // The listeners enforce the limits themselves, because setOnClickListener makes a
            // button clickable again after the first update may have disabled it.
            if (mPrecision >= 8) {
                return;
            }
            mPrecision++;
            updateMessageAndButtons();
        });

        // A change to either switch only refreshes the preview; the getters read the switch states
        // directly.
        allowNegativeNumbersSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> NumberOptionsView.this.updateMessageAndButtons());
        showPercentSignSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> NumberOptionsView.this.updateMessageAndButtons());
    }

    public void setOptions(int precision, boolean doesAllowNegatives, boolean shouldShowPercentSign) {
        mPrecision = precision;
        allowNegativeNumbersSwitch.setChecked(doesAllowNegatives);
        showPercentSignSwitch.setChecked(shouldShowPercentSign);
        updateMessageAndButtons();
    }

    public int getPrecision() {
        return mPrecision;
    }

    public boolean doesAllowNegatives() {
        return allowNegativeNumbersSwitch.isChecked();
    }

    public boolean shouldShowPercentSign() {
        return showPercentSignSwitch.isChecked();
    }

    private void updateMessageAndButtons() {
        // enable / disable the precision buttons at the limits
        if (mPrecision > 0) {
            mMinusButton.setTextColor(mEnabledColor);
            mMinusButton.setClickable(true);
        } else {
            mMinusButton.setTextColor(mDisabledColor);
            mMinusButton.setClickable(false);
        }

        if (mPrecision < 8) {
            mPlusButton.setTextColor(mEnabledColor);
            mPlusButton.setClickable(true);
        } else {
            mPlusButton.setTextColor(mDisabledColor);
            mPlusButton.setClickable(false);
        }

        // Builds a sample number with mPrecision decimal places using the default locale's
        // separator: precision 2 gives 34.00, and precision 0 gives 34.
        String precisionMessage = String.format("%." + (mPrecision) + "f", 34f);
        String positiveNegative = allowNegativeNumbersSwitch.isChecked() ? "-" : "";
        String percent = showPercentSignSwitch.isChecked() ? "%" : "";
        // The message format receives sign, sample and percent in that order; for example,
        // negatives on, precision 1 and percent on pass -, 34.0 and %.
        mPrecisionMessageTextView.setText(
                String.format(
                        getResources().getString(R.string.column_config_number_precision_message),
                        positiveNegative,
                        precisionMessage,
                        percent
                )
        );
    }
}
