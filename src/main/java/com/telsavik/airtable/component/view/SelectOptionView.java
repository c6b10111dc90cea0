/*
 * Shows one option as a colored token: a layout with a text and a label image on a filled
 * background, all tinted from two stored colors. The type fixed at construction decides whether
 * selecting the view can show the label, which starts hidden for every known type. toggle flips
 * the selection, sets the label's visibility and then reapplies the colors. setOptions and
 * setBackgroundAndTextColor store new colors and recolor the same way.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsavik.airtable.R;

public class SelectOptionView extends LinearLayout {

    private final ImageView mLabel;
    private final TextView mText;
    private final int mType;
    /**
     * Starts false and changes only through toggle, so unselect never flips an already unselected
     * view.
     */
    private boolean mIsSelected;

    private int mBackgroundColor;
    private int mTextColor;


    /**
     * Builds the view as the two-argument constructor does, then applies the colors and layout
     * params through setOptions.
     */
    public SelectOptionView(Context context, int type, int backgroundColor, int textColor) {
        this(context, type);
        this.setOptions(backgroundColor, textColor);
    }
    public SelectOptionView(Context context, int type) {
        super(context);

        this.mType = type;
        this.mIsSelected = false;

        inflate(getContext(), R.layout.select_option_view, this);
        mText = (TextView) findViewById(R.id.select_text);
        mLabel = (ImageView) findViewById(R.id.select_label);

        // A type other than the three constants leaves the label as the layout inflated it.
        switch (type) {
            case TYPE_DISPLAY:
                mLabel.setVisibility(GONE);
                break;
            case TYPE_SINGLE_SELECT:
            case TYPE_MULTI_SELECT:
                // Only the select types get the label image; the tint in updateColors applies to
                // it once it exists.
                mLabel.setImageResource(R.drawable.select_token_selected);
                mLabel.setVisibility(GONE);
                break;
        }
    }

    public void setOptions(int backgroundColor, int textColor) {
        mBackgroundColor = backgroundColor;
        mTextColor = textColor;

        // Replaces any existing layout params with wrap-content RelativeLayout params;
        // setBackgroundAndTextColor recolors without doing this.
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        updateColors();
    }



    /**
     * For display views only the selected flag changes; the colors are reapplied either way, so
     * the look follows the stored colors.
     */
    public void toggle() {
        mIsSelected = !mIsSelected;

        // Switch background and label visibility (if the select type permits)
        switch (mType) {
            case TYPE_MULTI_SELECT:
            case TYPE_SINGLE_SELECT:
                if (mIsSelected) {
                    mLabel.setVisibility(VISIBLE);
                } else {
                    mLabel.setVisibility(GONE);
                }
                break;
        }

        updateColors();
    }

    public void unselect() {
        if (mIsSelected) { // set to false
            toggle();
        }
    }

    public void setText(String text) {
        mText.setText(text);
    }

    public void setTextSize(int i, float v) {
        mText.setTextSize(i, v);
    }

    /**
     * Unlike setOptions, this keeps the current layout params.
     */
    public void setBackgroundAndTextColor(int backgroundColor, int textColor) {
        mBackgroundColor = backgroundColor;
        mTextColor = textColor;

        updateColors();
    }

    /**
     * Should only be invoked from toggle, setOptions, and setBackgroundAndTextColor.
     */
    private void updateColors() {
        // Tint the image view color filter
        Drawable imageDrawable = mLabel.getDrawable();
        if (imageDrawable != null) {
            // mutate keeps the tint on this view's own drawable, not on others loaded from the
            // same resource.
            imageDrawable.mutate().setColorFilter(mTextColor, PorterDuff.Mode.SRC_IN);
        }

        mText.setTextColor(mTextColor);

        // The background is set again before each recolor, and the resource must be a
        // GradientDrawable for the cast on the next line to succeed.
        setBackgroundResource(R.drawable.select_choice_background_filled);

        ((GradientDrawable) this.getBackground().mutate()).setColor(mBackgroundColor);
    }

    public String getText() {
        return mText.getText().toString();
    }

    /**
     * Type values passed to the constructor; only the two select types make the label react to
     * toggle.
     */
    public static final int TYPE_DISPLAY = 1;
    public static final int TYPE_SINGLE_SELECT = 2;
    public static final int TYPE_MULTI_SELECT = 3;
}
