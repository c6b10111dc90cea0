/*
 * Builds a fixed-height single-choice list of permission levels. The selected row gets a check
 * mark. Levels above the maximum that may be set are grey and ignore clicks. An optional warning
 * icon marks levels above the restricted-license ceiling. The outer view sizes itself to show
 * every row without scrolling and forwards selection and maximum-level changes to a private
 * ArrayAdapter. The adapter keeps the selected index and the maximum level, and each change calls
 * notifyDataSetChanged so getView redraws all rows from that state.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telsavik.airtable.R;
import com.telsavik.airtable.common.ui.utils.DipUtils;
import com.telsavik.airtable.lib.permissions.RestrictedLicenseManagerKt;
import com.telsavik.airtable.model.lib.api.PermissionLevel;

public class PermissionLevelPickerListView extends ListView {
    /**
     * Holds the levels in the order passed to the constructor; adapter positions are what the
     * selection index refers to.
     */
    private final PermissionLevelPickerListAdapter mAdapter;
    private final int mItemHeightPx;
    private final int mDividerHeightPx;

    public PermissionLevelPickerListView(Context context,
                                         OnPermissionLevelSelectedListener listener,
                                         PermissionLevel selectedPermissionLevel,
                                         PermissionLevel maxSettablePermissionLevel,
                                         PermissionLevel[] levels,
                                         Boolean showRestrictedLicenseWarnings) {
        super(context);

        mItemHeightPx = getResources().getDimensionPixelSize(R.dimen.permission_level_picker_list_view_item_height);
        mDividerHeightPx = getResources().getDimensionPixelSize(R.dimen.permission_level_picker_list_view_item_margin);

        // The item margin doubles as the divider height, so rows are spaced by it, and the same
        // value is counted in the total height below.
        setDividerHeight(mDividerHeightPx);
        mAdapter = new PermissionLevelPickerListAdapter(getContext(),
                listener,
                maxSettablePermissionLevel,
                showRestrictedLicenseWarnings);
        setAdapter(mAdapter);
        // Levels must be added before setSelection, because getPosition looks the level up among
        // the adapter's items; a level not in the array gives -1, so no row shows the check.
        mAdapter.addAll(levels);
        setSelection(selectedPermissionLevel);

        // Manually set the height to fit all the elements
        int height = mItemHeightPx * mAdapter.getCount() + mDividerHeightPx * (mAdapter.getCount() - 1);

        // The height covers every row plus the gaps between them: with 3 levels, 48 px rows and 8
        // px dividers it is 3*48 + 2*8 = 160 px. LinearLayout params carry 10 dp side margins.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        layoutParams.rightMargin = layoutParams.leftMargin = (int) DipUtils.dipsToPixels(getContext(), 10);

        setLayoutParams(layoutParams);
    }

    /**
     * Maps the level to its adapter position and moves the check mark there; the selection
     * listener is not called.
     */
    public void setSelection(PermissionLevel permissionLevel) {
        mAdapter.setSelection(mAdapter.getPosition(permissionLevel));
    }

    public interface OnPermissionLevelSelectedListener {
        void onPermissionLevelSelected(PermissionLevel permissionLevel);
    }

    /**
     * Changes which rows are enabled; after the redraw, rows above the new maximum turn grey and
     * ignore clicks, and null enables every row.
     */
    public void setMaxSettablePermissionLevel(PermissionLevel permissionLevel) {
        mAdapter.setMaxSettablePermissionLevel(permissionLevel);
    }

    private static class PermissionLevelPickerListAdapter extends ArrayAdapter<PermissionLevel> {

        private final Context mContext;
        private final OnPermissionLevelSelectedListener mListener;
        /**
         * Position of the checked row, compared against each row's position in getView.
         */
        private int mSelectedIndex;
        /**
         * When null, every level counts as settable.
         */
        private PermissionLevel mMaxSettableLevel;
        private Boolean mShowRestrictedLicenseWarnings;

        public PermissionLevelPickerListAdapter(Context context,
                                                OnPermissionLevelSelectedListener listener,
                                                PermissionLevel maxSettablePermissionLevel,
                                                Boolean showRestrictedLicenseWarnings) {
            // The built-in single-choice layout only goes to the superclass; getView always
            // inflates its own row layout instead.
            super(context, android.R.layout.simple_list_item_single_choice);
            mContext = context;
            mListener = listener;
            mMaxSettableLevel = maxSettablePermissionLevel;
            mShowRestrictedLicenseWarnings = showRestrictedLicenseWarnings;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.permission_level_picker_list_view_item,
                        parent,
                        false);
            }

            TextView labelTextView = convertView.findViewById(R.id.label_text_view);
            ImageView checkImageView = convertView.findViewById(R.id.check_image_view);
            View restrictedLicenseWarningIcon = convertView.findViewById(R.id.restricted_license_warning_icon);

            final int selectedCheckColor = ContextCompat.getColor(getContext(),
                    R.color.permission_level_picker_selected_check_color);
            // mutate() gives this row's drawable its own state, so the tint does not carry over to
            // other drawables loaded from the same resource.
            checkImageView.getDrawable().mutate().setColorFilter(selectedCheckColor, PorterDuff.Mode.SRC_IN);

            final PermissionLevel item = getItem(position);
            labelTextView.setText(mContext.getResources().getString(item.displayNameResource));

            // A level is settable when no maximum is set or when the maximum level's can() accepts
            // it.
            boolean settable = mMaxSettableLevel == null || mMaxSettableLevel.can(item);

            if (settable) {
                labelTextView.setTextColor(ContextCompat.getColor(mContext,
                        R.color.aero_foreground_default));

                // The click listener is set on every bind and cleared in the else branch. Recycled
                // row views would otherwise keep the handler from the row they showed before.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the level to the listener first, then moves the check mark and
                        // redraws all rows.
                        mListener.onPermissionLevelSelected(getItem(position));
                        setSelection(position);
                    }
                });
            } else {
                labelTextView.setTextColor(ContextCompat.getColor(mContext,
                        R.color.aero_foreground_subtle));

                convertView.setOnClickListener(null);
            }

            if (position == mSelectedIndex) {
                checkImageView.setVisibility(VISIBLE);
            } else {
                checkImageView.setVisibility(GONE);
            }

            // The icon shows only when warnings are on, the row is settable or currently checked,
            // and the level ranks above RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL by compareTo. A
            // grey row that is not checked never shows it.
            if (mShowRestrictedLicenseWarnings
                    && (settable || position == mSelectedIndex)
                    && item.compareTo(RestrictedLicenseManagerKt.RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL) > 0) {
                restrictedLicenseWarningIcon.setVisibility(VISIBLE);
            } else {
                restrictedLicenseWarningIcon.setVisibility(GONE);
            }

            return convertView;
        }

        public void setSelection(int position) {
            mSelectedIndex = position;

            notifyDataSetChanged();
        }

        public void setMaxSettablePermissionLevel(PermissionLevel permissionLevel) {
            mMaxSettableLevel = permissionLevel;
            notifyDataSetChanged();
        }
    }
}
