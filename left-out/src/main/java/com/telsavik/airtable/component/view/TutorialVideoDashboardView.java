/*
 * A frame that inflates a layout holding a hide button and a grid of tutorial video tiles. init
 * runs inside every constructor, before setVisibilityOfHideButton can be called. At that point the
 * hide flag still holds its default false, so init always tints the button and sets its click
 * handler; later calls only switch its visibility. Clicking hide turns off the homescreen video
 * tutorials for the active user through the session mutator. The grid's adapter reads the static
 * list of video items, and each tile starts the player at its own position.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.onboarding.TutorialVideoPlayerActivity;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.util.TutorialVideoConstants;

/**
 * Custom view in which a list of video icons, with label names, are arranged in a grid.
 */
public class TutorialVideoDashboardView extends FrameLayout {
    private GridView mGridView;
    /**
     * Stored inverted; it is read by both init and setVisibilityOfHideButton.
     */
    private boolean mShouldHideHideButton;
    private ImageView mHideVideosButton;

    public TutorialVideoDashboardView(Context context) {
        super(context);
        init();
    }

    public TutorialVideoDashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TutorialVideoDashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Before inflation the button is null, so only the flag is stored.
     */
    public void setVisibilityOfHideButton(boolean shouldBeButtonVisible) {
        mShouldHideHideButton = !shouldBeButtonVisible;
        if(mHideVideosButton != null) {
            if (mShouldHideHideButton) {
                mHideVideosButton.setVisibility(GONE);
            } else {
                mHideVideosButton.setVisibility(VISIBLE);
            }
        }
    }

    private void init() {
        // Passing this as the root attaches the inflated children directly to this frame, so
        // findViewById below finds them.
        inflate(getContext(), R.layout.tutorial_video_dashboard_view, this);

        mHideVideosButton = findViewById(R.id.hide_videos);
        if (mShouldHideHideButton) {
            mHideVideosButton.setVisibility(GONE);
        } else {
            int tintColor = ContextCompat.getColor(getContext(), R.color.video_tutorials_hide_button_tint);
            // mutate() gives this button its own copy of the drawable state, so the color filter
            // does not change other users of the same drawable resource.
            mHideVideosButton.getDrawable().mutate().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            mHideVideosButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AirtableApp.getInstance().getActiveSessionComponent().sessionMutator().setHomescreenVideoTutorialVisibilityForActiveUser(false);
                }
            });
        }

        mGridView = (GridView) findViewById(R.id.grid_view);
        mGridView.setAdapter(new TutorialVideosAdapter(getContext()));
    }

    // This adapter deals solely with the instantiation and rendering of individual views in the GridView.
    private static class TutorialVideosAdapter implements ListAdapter {
        private Context mContext;

        public TutorialVideosAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return TutorialVideoConstants.VIDEO_ITEMS.length;
        }

        @Override
        public Object getItem(int position) {
            return TutorialVideoConstants.VIDEO_ITEMS[position];
        }

        @Override
        public long getItemId(int position) {
            // Ids are the positions themselves, which hasStableIds reports as stable.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LinearLayout view = null;
            // A recycled view is reused only if it is a LinearLayout, which matches the root that
            // the item layout is cast to below.
            if (convertView != null && convertView instanceof LinearLayout) {
                // reuse this view
                view = (LinearLayout) convertView;
            }
            if(view == null) {
                // We have no reusable view available, so lets create a new one.
                view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.tutorial_video_dashboard_item, parent, false);
            }

            TutorialVideoDashboardItemIcon iconView = (TutorialVideoDashboardItemIcon) view.findViewById(R.id.icon_view);
            TextView labelView = (TextView) view.findViewById(R.id.label_view);

            TutorialVideoConstants.VideoItem videoItem = (TutorialVideoConstants.VideoItem) getItem(position);
            iconView.update(videoItem.iconResource, videoItem.iconColorResource);
            labelView.setText(mContext.getString(videoItem.labelStringResource));

            // A new listener is set on every bind so that a recycled tile launches the video for
            // its current position, not its old one.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TutorialVideoPlayerActivity.start(mContext, position, true);
                }
            });
            return view;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean isEmpty() {
            return getCount() == 0;
        }

        /**
         * Observers are not kept, so no change notifications reach the grid; the data set is
         * treated as fixed.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {}

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {}

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }
    }
}
