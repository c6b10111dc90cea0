/*
 * Shows every checkbox icon and colour pair as a grid with one column per icon (5) and one row per
 * colour (10), 50 cells in total. The adapter keeps the current choice as an icon string and a
 * colour string, seeded from the constructor. A tap on an enabled cell replaces both strings and
 * rebinds the grid to move the highlight. Without the premium feature only the first icon in the
 * first colour can be tapped, the other cells are dimmed, and a premium message row is shown.
 * Callers read the result through getNewIconString and getNewColorString, and size the container
 * with getLayoutWidth.
 */
package com.telsavik.airtable.component.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.model.session.MobileSessionManagerInstanceKt;
import com.telsavik.airtable.model.utils.ModelUtils;
import com.telsavik.airtable.util.PremiumKt;

/**
 * Composite view that shows a grid of checkbox icon and color combinations to pick from.
 */
public class CheckboxBlingSpinnerLayout extends LinearLayout {

    /**
     * The order sets the column order, and the length sets the grid's column count and width.
     */
    private static final String[] ICON_ORDER = {
            "check",
            "star",
            "heart",
            "thumbsUp",
            "flag"
    };
    /**
     * The order sets the row order, so cell position / 5 indexes this array.
     */
    private static final String[] COLOR_ORDER = {
            "green",
            "teal",
            "cyan",
            "blue",
            "purple",
            "pink",
            "red",
            "orange",
            "yellow",
            "gray",
    };

    /**
     * Together with the style index, this marks the one cell open without premium: row 0, column
     * 0, which is position 0.
     */
    private static final int FREE_CHECKBOX_COLOR_INDEX = 0;
    private static final int FREE_CHECKBOX_STYLE_INDEX = 0;

    private RelativeLayout mPremiumMessageRow;
    private RecyclerView mBlingRecyclerView;
    private CheckboxBlingAdapter mAdapter;

    public CheckboxBlingSpinnerLayout(Context context,
                                      String selectedIconString,
                                      String selectedColorString) {
        super(context);

        inflate(getContext(), R.layout.column_config_checkbox_bling_spinner_layout, this);

        mPremiumMessageRow = findViewById(R.id.premium_message_row);
        // Checked once for the message row; the adapter checks again on every bind.
        if (hasPremiumCheckboxColors()) {
            mPremiumMessageRow.setVisibility(View.GONE);
        } else {
            mPremiumMessageRow.setVisibility(View.VISIBLE);
        }

        mBlingRecyclerView = findViewById(R.id.recycler_view);

        // One grid column per icon
        mBlingRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), ICON_ORDER.length));

        // Declare the recycler view adapter and dataset
        mAdapter = new CheckboxBlingAdapter(context, selectedIconString, selectedColorString);
        // The adapter, not this layout, holds the selection that the getters below return.
        mBlingRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Width = item size × icon count + padding on both sides. Example: 48 px items and 8 px
     * padding give 48×5 + 16 = 256 px.
     */
    public static int getLayoutWidth(Context context) {
        int itemSize = context.getResources().getDimensionPixelSize(R.dimen.checkbox_column_config_bling_item_dimen);
        int numIconsPerColor = ICON_ORDER.length;
        int layoutPadding = context.getResources().getDimensionPixelSize(R.dimen.checkbox_column_config_bling_layout_padding);
        return itemSize * numIconsPerColor + layoutPadding * 2;
    }

    /**
     * Returns the constructor's value until the user taps an enabled cell.
     */
    public String getNewIconString() {
        return mAdapter.getNewIconString();
    }

    public String getNewColorString() {
        return mAdapter.getNewColorString();
    }

    /**
     * Queries the session manager's feature flag on each call, so the result follows the current
     * session.
     */
    private static boolean hasPremiumCheckboxColors() {
        return PremiumKt.isPremiumFeatureEnabled(MobileSessionManagerInstanceKt.getMobileSessionManagerInstance(),
                "checkboxAndRatingColorAndIconStyles");
    }

    public static class CheckboxBlingAdapter extends RecyclerView.Adapter<CheckboxBlingAdapter.BlingViewHolder> {

        private int mSelectedBackgroundColor;
        private int mUnselectedBackgroundColor;
        /**
         * If the initial icon or colour matches no cell, or is null, no cell is highlighted,
         * because TextUtils.equals compares nulls without throwing.
         */
        private String mSelectedIcon;
        private String mSelectedColor;

        public CheckboxBlingAdapter(Context context,
                                    String selectedIconString,
                                    String selectedColorString) {
            mSelectedIcon = selectedIconString;
            mSelectedColor = selectedColorString;
            mSelectedBackgroundColor = ContextCompat.getColor(context, R.color.column_config_checkbox_style_picker_selected_background);
            mUnselectedBackgroundColor = ContextCompat.getColor(context, R.color.column_config_checkbox_style_picker_unselected_background);
        }

        public String getNewIconString() {
            return mSelectedIcon;
        }

        public String getNewColorString() {
            return mSelectedColor;
        }

        // Holds the image view for each icon and color item
        public class BlingViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public BlingViewHolder(ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }

        // Create new views (invoked by the layout manager)
        @Override
        public BlingViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
            // create a new view
            ImageView v = (ImageView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.checkbox_bling_picker_item, parent, false);
            return new BlingViewHolder(v);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(BlingViewHolder holder, int position) {
            Context context = holder.itemView.getContext();
            // Derive color and icon strings based on position
            int iconColorIndex = position / ICON_ORDER.length;
            // Position splits into row and column. Example: position 23 gives colour 23/5 = 4
            // ("purple") and icon 23%5 = 3 ("thumbsUp").
            int iconIndex = position % ICON_ORDER.length;
            final String iconString = ICON_ORDER[iconIndex];
            final String colorString = COLOR_ORDER[iconColorIndex];
            Drawable checkboxDrawable = ModelUtils.getMutableCheckboxIconDrawable(context, iconString);
            int checkboxColor = ModelUtils.getCheckboxColor(context, colorString);
            // A null drawable is set as-is; otherwise SRC_IN keeps the icon's shape and paints it
            // in the checkbox colour.
            if (checkboxDrawable != null) {
                checkboxDrawable.setColorFilter(checkboxColor, PorterDuff.Mode.SRC_IN);
            }

            holder.imageView.setImageDrawable(checkboxDrawable);

            // Indicate which one is currently selected
            if (TextUtils.equals(iconString, mSelectedIcon)
                    && TextUtils.equals(colorString, mSelectedColor)) {
                holder.imageView.setBackgroundColor(mSelectedBackgroundColor);
            } else {
                holder.imageView.setBackgroundColor(mUnselectedBackgroundColor);
            }

            // && binds tighter than ||, so a cell is enabled when premium is on or when it is the
            // free cell.
            if (hasPremiumCheckboxColors()
                    || iconColorIndex == FREE_CHECKBOX_COLOR_INDEX && iconIndex == FREE_CHECKBOX_STYLE_INDEX) {
                holder.imageView.setAlpha(1f);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectedIcon = iconString;
                        mSelectedColor = colorString;
                        // Every cell is rebound, so the old highlight is cleared and the new one
                        // drawn.
                        notifyDataSetChanged();
                    }
                });
            } else {
                holder.imageView.setAlpha(0.3f);
                // Holders are recycled, so the listener left by an earlier bind at an enabled
                // position must be cleared.
                holder.itemView.setOnClickListener(null);
            }
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            // 5 icons × 10 colours = 50 cells.
            return ICON_ORDER.length * COLOR_ORDER.length;
        }
    }
}
