/*
 * A horizontal scroll row that holds a record card and a delete-or-unlink button, which is
 * revealed by swiping. When a touch is released, the scroll position snaps to the nearest multiple
 * of the button width. Each scroll target also sets the button visible or invisible while deleting
 * or unlinking is allowed. The child views are looked up in onFinishInflate, so setType and
 * setDefaultOnClickListener depend on inflation having finished. Attaching to a window resets the
 * scroll to x 0.
 */
package com.telsavik.airtable.component.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.RecordDetailActivity;

public class RecordCardViewContainer extends HorizontalScrollView {
    public static final int TYPE_RECORD_CARD = 0;
    public static final int TYPE_FOREIGN_RECORD_CARD = 1;

    public RecordCardView cardView;
    public View deleteOrUnlinkButton;

    /**
     * Button width in pixels, read from a dimension resource; it is the snap step for scrolling.
     */
    private int mFeatureWidth;
    private TextView mUnlinkTextView;
    private ImageView mDeleteImageView;

    private boolean mIsDeletableOrUnlinkable = true;

    public RecordCardViewContainer(Context context) {
        super(context);
        init();
    }

    public RecordCardViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordCardViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mFeatureWidth = getResources().getDimensionPixelSize(R.dimen.record_card_delete_button_width);

        // The listener consumes the down event and lets moves fall through to the scroll view's
        // own dragging. It takes over release and cancel to do the snapping.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    return true;
                } else if(motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    // snapping logic
                    int x = getScrollX() + mFeatureWidth / 2;
                    // Adding half a step and then using integer division rounds to the nearest
                    // multiple. For example, with a width of 100, scrollX 60 becomes 110 and then
                    // 100, while scrollX 40 becomes 90 and then 0.
                    x = (x / mFeatureWidth) * mFeatureWidth;
                    scrollToAndMaybeUpdateButtonVisibility(x, true);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Until inflation the button is null, so the flag is only stored; onFinishInflate applies it
     * again. Passing true does not show the button here, because visibility then follows the
     * scroll position.
     */
    public void setIsDeletable(boolean isDeletable) {
        mIsDeletableOrUnlinkable = isDeletable;

        if(deleteOrUnlinkButton == null) return;
        if (!isDeletable) {
            deleteOrUnlinkButton.setVisibility(GONE);
        }
    }

    /**
     * Any other type value leaves both views as they are. The unlink text and delete image views
     * are null before onFinishInflate.
     */
    public void setType(int type) {
        if (type == TYPE_RECORD_CARD) {
            mUnlinkTextView.setVisibility(GONE);
            mDeleteImageView.setVisibility(VISIBLE);
        } else if (type == TYPE_FOREIGN_RECORD_CARD) {
            mUnlinkTextView.setVisibility(VISIBLE);
            mDeleteImageView.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resetScrollAndButtonVisibility();
    }

    private boolean isLayoutDirectionRTL() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    /**
     * Used on attach so that a recycled container does not open with the button already swiped
     * into view.
     */
    private void resetScrollAndButtonVisibility() {
        scrollToAndMaybeUpdateButtonVisibility(0, false);
        // Hide the button at RTL layout's default x orientation, so that it doesn't show when the page is initially opened.
        // This is only relevant to RTL layouts, since the normal default orientation is hidden to begin with.
        if (mIsDeletableOrUnlinkable && isLayoutDirectionRTL()) {
            deleteOrUnlinkButton.setVisibility(INVISIBLE);
        }
    }

    private void scrollToAndMaybeUpdateButtonVisibility(int desiredScrollX, boolean animated) {
        // The button counts as hidden at scroll x 0, or at mFeatureWidth in RTL layouts.
        if (mIsDeletableOrUnlinkable) {
            if (isLayoutDirectionRTL() ? desiredScrollX == mFeatureWidth : desiredScrollX == 0) {
                deleteOrUnlinkButton.setVisibility(INVISIBLE);
            } else {
                deleteOrUnlinkButton.setVisibility(VISIBLE);
            }
        }
        // Snapping after a release animates, while resets jump straight to the position.
        if (animated) {
            smoothScrollTo(desiredScrollX, 0);
        } else {
            scrollTo(desiredScrollX, 0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        cardView = (RecordCardView) findViewById(R.id.record_list_card);
        deleteOrUnlinkButton = findViewById(R.id.delete_or_unlink_button);
        mUnlinkTextView = findViewById(R.id.unlink_text_view);
        mDeleteImageView = findViewById(R.id.delete_image_view);
        setIsDeletable(mIsDeletableOrUnlinkable);
    }

    /**
     * Replaces any earlier click listener on the card, and RecordDetailActivity opens for the
     * captured table and row ids; RecordCardView.clearData removes this listener again.
     */
    public void setDefaultOnClickListener(final Activity parentActivity, String tableId, final String rowId) {
        cardView.setOnClickListener(
            new OnClickListener() {
                @Override
                public void onClick(View view) {
                    RecordDetailActivity.start(parentActivity, tableId, rowId);
                }
            }
        );
    }
}
