/*
 * Displays a single checkbox mark whose checked state is simply the visibility of its image.
 * initialize() tints the mark and setChecked() toggles it, and a registered listener hears only
 * real state changes.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.model.utils.ModelUtils;

public class CheckboxDetailView extends FrameLayout {

    private final ImageView mCheckImageView;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public CheckboxDetailView(Context context) {
        super(context);
        inflate(getContext(), R.layout.checkbox_detail_view, this);

        mCheckImageView = findViewById(R.id.checkbox_check);
    }

    /**
     * The shape selects the drawable and the color sets the SRC_IN tint, so the mark keeps its
     * outline in the chosen color.
     */
    public void initialize(String iconColor, String iconShape) {
        Drawable checkImageDrawable = ModelUtils.getMutableCheckboxIconDrawable(getContext(), iconShape);
        checkImageDrawable.setColorFilter(
                ModelUtils.getCheckboxColor(getContext(), iconColor),
                PorterDuff.Mode.SRC_IN
        );
        mCheckImageView.setImageDrawable(checkImageDrawable);
    }

    public void setChecked(boolean checked) {
        // Reading the old state before changing visibility lets the listener fire only on a real
        // transition; for example, setChecked(true) on an already visible mark calls nothing.
        boolean initiallyChecked = isChecked();
        if (checked) {
            mCheckImageView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the mark's space, so the layout does not shift when it is
            // unchecked.
            mCheckImageView.setVisibility(INVISIBLE);
        }
        if (mOnCheckedChangeListener != null) {
            if (initiallyChecked != checked) {
                mOnCheckedChangeListener.onCheckedChanged(checked);
            }
        }
    }

    public boolean isChecked() {
        return (mCheckImageView.getVisibility() == VISIBLE);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }


    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }


}
