/*
 * Overlay on the tutorial video player that offers previous, replay and next controls. After
 * init() inflates the layout and tints the three icons, setMetadata() looks up the neighbouring
 * entries in TutorialVideoConstants.VIDEO_ITEMS for the given index. While a video plays, it shows
 * a labelled control for each neighbour that exists. Previous and next restart the player activity
 * at the neighbouring index and finish the current one; replay calls back into the parent
 * activity's play().
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.onboarding.TutorialVideoPlayerActivity;
import com.telsavik.airtable.lib.ConstantWidthSquareImageView;
import com.telsavik.airtable.util.TutorialVideoConstants;

public class TutorialVideoPlayerNavigationOverlay extends LinearLayout
{
  
  /**
   * The views are looked up in init(), so they are only valid once the constructor has run.
   */
  ConstantWidthSquareImageView mPreviousIcon;
  ConstantWidthSquareImageView mReplayIcon;
  ConstantWidthSquareImageView mNextIcon;
  private LinearLayout mPreviousLayout;
  private LinearLayout mNextLayout;
  private TextView mPreviousLabel;
  private TextView mNextLabel;
  
  public TutorialVideoPlayerNavigationOverlay(final Context context, final AttributeSet attrs)
  {
    super(context, attrs);
    init(context);
  }
  
  public TutorialVideoPlayerNavigationOverlay(final Context context, final AttributeSet attrs, final int defStyle)
  {
    super(context, attrs, defStyle);
    init(context);
  }
  
  /**
   * index must be a valid position in VIDEO_ITEMS. Example with three items: index 2 gives
   * previous = item 1 and next = null.
   */
  public void setMetadata(TutorialVideoPlayerActivity parentActivity, int index, boolean isPlaying)
  {
    int previousIndex = index - 1;
    int nextIndex = index + 1;
    TutorialVideoConstants.VideoItem previous = null;
    TutorialVideoConstants.VideoItem next = null;
    // The first item gets no previous item, so with a playing video only index 0 shows no
    // "previous" control.
    if (index > 0) {
      previous = TutorialVideoConstants.VIDEO_ITEMS[previousIndex];
    }
    // The last index gets no next item.
    if (index < TutorialVideoConstants.VIDEO_ITEMS.length - 1) {
      next = TutorialVideoConstants.VIDEO_ITEMS[nextIndex];
    }
    
    // This method only ever makes these layouts visible and never hides them, so a later call with
    // isPlaying false leaves a control that was shown earlier still visible.
    if (isPlaying && previous != null)
    {
      mPreviousLayout.setVisibility(View.VISIBLE);
      mPreviousLabel.setText(previous.labelStringResource);
      mPreviousIcon.setOnClickListener(new OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          // Restart this activity with the previous index.
          TutorialVideoPlayerActivity.start(getContext(), previousIndex, true);
          // Finishing after the start keeps the old player from staying under the new one.
          parentActivity.finish();
        }
      });
    }
    if (isPlaying && next != null)
    {
      mNextLayout.setVisibility(View.VISIBLE);
      mNextLabel.setText(next.labelStringResource);
      mNextIcon.setOnClickListener(new OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          // Restart this activity with the next index.
          TutorialVideoPlayerActivity.start(getContext(), nextIndex, true);
          parentActivity.finish();
        }
      });
    }
    // Replay is wired on every call, whatever the index or isPlaying.
    mReplayIcon.setOnClickListener(new OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        parentActivity.play();
      }
    });
  }

  //  Private Methods
  private void init(Context context)
  {
    // Inflating with this as root attaches the layout, and that must happen before the
    // findViewById calls below.
    inflate(context, R.layout.tutorial_video_player_navigation_overlay, this);
    mPreviousIcon = findViewById(R.id.previous_icon);
    mReplayIcon = findViewById(R.id.replay_icon);
    mNextIcon = findViewById(R.id.next_icon);

    int iconTint = ContextCompat.getColor(context, R.color.tutorial_video_player_navigation_overlay_icon_color);
    // SRC_IN paints the tint colour over the drawable's opaque pixels only, so each icon keeps its
    // shape.
    mPreviousIcon.getDrawable().setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
    mReplayIcon.getDrawable().setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
    mNextIcon.getDrawable().setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);

    mPreviousLayout = (LinearLayout) findViewById(R.id.previous_layout);
    mNextLayout = (LinearLayout) findViewById(R.id.next_layout);
    mPreviousLabel = findViewById(R.id.previous_label);
    mNextLabel = findViewById(R.id.next_label);
  }
}
