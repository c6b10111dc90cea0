/*
 * Draws a row of rating icons, filled in one color up to the current value and tinted as empty
 * after it, in three sizes for filter, list and detail use. The constructor stores fixed settings,
 * and init() creates one ImageView per possible star. setValue() recolors the icons. Only detail
 * view icons get click handlers; these act only after setCanEdit(true), notify the listener and
 * then update the value.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.telsavik.airtable.R;
import com.telsavik.airtable.common.ui.utils.DipUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomizableRatingBar extends LinearLayout {

    /**
     * Number of icons built in init(); setValue() indexes mChildImages up to this count, so both
     * depend on the same value.
     */
    private final int mNumMaxStars;
    private final boolean mIsDetailView;
    private final boolean isFilterView;
    private final int mFilledColor;
    private final int mEmptyColor;
    private final int mDrawableResource;
    private final boolean mShouldPreventUserFromSettingToZero;
    private final OnRatingSelectedListener mOnRatingSelectedListener;
    private int mCurrentValue;
    private final List<ImageView> mChildImages;
    private boolean mCanEdit;

    public CustomizableRatingBar(Context context,
                                 boolean isDetailView,
                                 boolean isFilterView,
                                 int numMaxStars,
                                 int filledColor,
                                 int drawableResource,
                                 boolean shouldPreventUserFromSettingToZero,
                                 OnRatingSelectedListener onRatingSelectedListener) {
        super(context);
        mIsDetailView = isDetailView;
        this.isFilterView = isFilterView;
        mCanEdit = false;
        mNumMaxStars = numMaxStars;
        mFilledColor = filledColor;
        // Outside the detail view, unfilled icons are transparent, so only the filled ones are
        // visible.
        mEmptyColor = ContextCompat.getColor(context, isDetailView ? R.color.rating_empty_color : R.color.transparent);
        mDrawableResource = drawableResource;
        mShouldPreventUserFromSettingToZero = shouldPreventUserFromSettingToZero;
        mOnRatingSelectedListener = onRatingSelectedListener;

        mChildImages = new ArrayList<>();
        mCurrentValue = 0;

        setOrientation(LinearLayout.HORIZONTAL);
        init();
    }

    public void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
    }

    public int getValue() {
        return mCurrentValue;
    }

    public void setValue(int newValue) {
        // Negative values throw; values above the maximum are clamped, so 7 with five stars fills
        // all five.
        if (newValue < 0) {
            throw new RuntimeException("value must be larger or equal to 0");
        }
        mCurrentValue = Math.min(newValue, mNumMaxStars);

        for (int i = 0; i < mNumMaxStars; i++) {
            ImageView image = mChildImages.get(i);
            // Icon i is filled when its 1-based position is within the value; for example, a value
            // of 3 fills indices 0, 1 and 2.
            if (i + 1 <= mCurrentValue) {
                image.getDrawable().mutate().setColorFilter(mFilledColor, PorterDuff.Mode.SRC_IN);
            } else {
                image.getDrawable().mutate().setColorFilter(mEmptyColor, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    private void init() {
        int imageWidth;
        if (isFilterView) {
            imageWidth = (int) DipUtils.dipsToPixels(getContext(), 16);
        } else if (!mIsDetailView) {
            int maxBarWidth = (int) DipUtils.dipsToPixels(getContext(), 132);
            int maxBarHeight = (int) DipUtils.dipsToPixels(getContext(), 22);
            // The icons share 132 dp across the row but stay no wider than 22 dp; for example,
            // five stars at density 2 get min(264/5, 44) = 44 px. numMaxStars must be above zero
            // in this branch.
            imageWidth = Math.min(maxBarWidth / mNumMaxStars, maxBarHeight);
        } else {
            imageWidth = (int) DipUtils.dipsToPixels(getContext(), 32);
        }

        for (int i = 0; i < mNumMaxStars; i++) {
            final ImageView childImage = new ImageView(getContext());
            childImage.setLayoutParams(new LayoutParams(
                    imageWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            childImage.setImageResource(mDrawableResource);
            childImage.setTag(i);
            if (mIsDetailView) {
                // The 1-based rating this icon stands for, captured for the click handler.
                final int value = i + 1;
                childImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIsDetailView && mCanEdit) {
                            // Tapping the icon equal to the current rating clears it to zero, or
                            // keeps the rating when zero is not allowed; for example, at 3,
                            // tapping the third icon yields 0 or 3.
                            if (value == mCurrentValue) {
                                int valueToSelect = mShouldPreventUserFromSettingToZero ? value : 0;
                                if (mOnRatingSelectedListener != null) {
                                    // The listener runs before setValue(), so getValue() inside it
                                    // still returns the old rating.
                                    mOnRatingSelectedListener.onRatingSelected(valueToSelect);
                                }
                                setValue(valueToSelect);
                            } else {
                                if (mOnRatingSelectedListener != null) {
                                    mOnRatingSelectedListener.onRatingSelected(value);
                                }
                                setValue(value);
                            }
                        }
                    }
                });
            }
            mChildImages.add(childImage);
            addView(childImage);
        }

    }

    public interface OnRatingSelectedListener {
        void onRatingSelected(int value);
    }
}
