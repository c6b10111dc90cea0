/*
 * Shows a tinted checkbox icon and lets the user pick a new shape and color in a picker dialog.
 * After init() inflates the layout, a caller must run initializeWithCurrentSelection() before the
 * view shows an icon or reacts to clicks. That method stores the starting shape and color, paints
 * the preview and installs the click handler. A click opens the dialog, and pressing Done runs
 * onNewIconSelected(), which copies the picker's choice into the fields that getNewIconString()
 * and getNewColorString() return.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.dialog.CheckboxIconPicker;
import com.telsavik.airtable.model.utils.ModelUtils;

public class CheckboxBlingSpinner extends LinearLayout {

    /**
     * Preview image found in init(); every method that paints it depends on the constructor having
     * run first.
     */
    private ImageView spinnerCurrentSelectionDisplay;
    private String iconColor;
    private String iconShape;
    private CheckboxIconPicker checkboxIconPicker;

    public CheckboxBlingSpinner(Context context) {
        super(context);
        init();
    }

    public CheckboxBlingSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckboxBlingSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public String getNewIconString() {
        return iconShape;
    }

    public String getNewColorString() {
        return iconColor;
    }

    public void initializeWithCurrentSelection(String iconShape, String iconColor) {
        this.iconShape = iconShape;
        this.iconColor = iconColor;
        // SRC_IN keeps the icon's alpha outline and fills its pixels with the checkbox color, so
        // any shape drawable takes on the chosen hue.
        Drawable selectedIcon = ModelUtils.getMutableCheckboxIconDrawable(getContext(), iconShape);
        selectedIcon.setColorFilter(
                ModelUtils.getCheckboxColor(getContext(), iconColor),
                PorterDuff.Mode.SRC_IN
        );

        spinnerCurrentSelectionDisplay.setImageDrawable(
                selectedIcon
        );
        checkboxIconPicker = new CheckboxIconPicker(getContext());
        checkboxIconPicker.setIcon(iconShape, iconColor);
        setOnClickListener(view -> {
            Context context = getContext();

            // Each click builds a fresh picker seeded from the fields, so a dialog closed without
            // Done leaves the stored shape and color unchanged, and the next dialog starts from
            // the last confirmed choice.
            checkboxIconPicker = new CheckboxIconPicker(getContext());
            checkboxIconPicker.setIcon(this.iconShape, this.iconColor);
            new AlertDialog.Builder(context)
                    .setView(checkboxIconPicker)
                    .setPositiveButton(R.string.dialog_done, (dialog, which) -> onNewIconSelected())
                    .create()
                    .show();
        });
    }

    private void onNewIconSelected() {
        this.iconShape = checkboxIconPicker.getSelectedIconShape();
        this.iconColor = checkboxIconPicker.getSelectedIconColor();

        Drawable selectedIcon = ModelUtils.getMutableCheckboxIconDrawable(getContext(), iconShape);
        int selectedColor = ModelUtils.getCheckboxColor(getContext(), iconColor);

        // When no drawable is found for the shape, the preview image is cleared instead of tinted.
        if (selectedIcon != null) {
            selectedIcon.setColorFilter(
                    selectedColor,
                    PorterDuff.Mode.SRC_IN
            );
        }
        spinnerCurrentSelectionDisplay.setImageDrawable(
                selectedIcon
        );
    }

    private void init() {
        inflate(getContext(), R.layout.column_config_checkbox_bling_spinner, this);
        spinnerCurrentSelectionDisplay = findViewById(R.id.spinner_current_selection);
    }
}
