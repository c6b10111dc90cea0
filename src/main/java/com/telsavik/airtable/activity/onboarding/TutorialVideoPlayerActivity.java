/*
 * Streams the tutorial video chosen by an index into TutorialVideoConstants.VIDEO_ITEMS, with a
 * standard media controller, and covers it with a navigation overlay once playback completes. A
 * missing index or the overview item sends the user to OnboardingVideoActivity instead. The item's
 * background colour fills the layout and masks the video view until the first frame renders.
 * play() hides the overlay, passes it the index and navigation flag, shows the controller and
 * starts the video.
 */
package com.telsavik.airtable.activity.onboarding;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import com.telsavik.airtable.R;
import dagger.hilt.android.AndroidEntryPoint;
import com.telsavik.airtable.component.view.TutorialVideoPlayerNavigationOverlay;
import com.telsavik.airtable.util.TutorialVideoConstants;

/**
 * An activity that plays a tutorial video that is hosted online in HTTP Live Streaming format. When the
 * video is finished, an overlay will cover the video, and allow the user to play the video again
 * or navigate to the previous or next tutorial.
 */
@AndroidEntryPoint
public class TutorialVideoPlayerActivity extends Hilt_TutorialVideoPlayerActivity {

    private static final String BUNDLE_VIDEO_ITEM_INDEX = "video_item_index";
    private static final String BUNDLE_SHOULD_ALLOW_NAVIGATION = "should_allow_navigation";

    /**
     * Default for a missing index extra, which leads to the onboarding redirect.
     */
    private static final int INDEX_NONE = -1;

    private VideoView mVideoView;
    private TutorialVideoPlayerNavigationOverlay mNavigationOverlay;
    private MediaController mMediaController;
    private int mBackgroundColor;
    private int mVideoIndex;
    private boolean mShouldAllowPreviousAndNextNavigation;

    /** This is a convenience method for starting the activity **/
    public static void start(Context context, int videoIndex, boolean shouldAllowPreviousAndNextNavigation) {
        Intent intent = new Intent(context, TutorialVideoPlayerActivity.class);
        intent.putExtra(BUNDLE_VIDEO_ITEM_INDEX, videoIndex);
        intent.putExtra(BUNDLE_SHOULD_ALLOW_NAVIGATION, shouldAllowPreviousAndNextNavigation);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isFinishing()) {
            return;
        }

        // Callers must pass INDEX_NONE or a valid index into VIDEO_ITEMS, because any other value
        // is used directly as an array index.
        mVideoIndex = getIntent().getIntExtra(BUNDLE_VIDEO_ITEM_INDEX, INDEX_NONE);
        // Previous/next navigation is off unless the launcher asks for it.
        mShouldAllowPreviousAndNextNavigation = getIntent().getBooleanExtra(
                BUNDLE_SHOULD_ALLOW_NAVIGATION, false);

        TutorialVideoConstants.VideoItem videoItem = mVideoIndex == INDEX_NONE ? null : TutorialVideoConstants.VIDEO_ITEMS[mVideoIndex];

        if (videoItem == null || videoItem == TutorialVideoConstants.OVERVIEW_VIDEO_VIDEO_ITEM) {

            // No tutorial item, or the overview video: play the onboarding video instead
            OnboardingVideoActivity.start(this, false);
            // The onboarding video is started without its skip button, and this activity finishes
            // so it does not stay under it.
            finish();

        } else {

            // Show video layout
            setContentView(R.layout.activity_tutorial_video_player);

            ((FrameLayout) findViewById(R.id.background)).setBackgroundColor(
                    mBackgroundColor = ContextCompat.getColor(this, videoItem.backgroundColorResource));

            mVideoView = findViewById(R.id.video_view);
            // The HLS link is streamed, so preparation happens asynchronously before the first
            // frame appears.
            mVideoView.setVideoPath(videoItem.httpLiveStreamingLink);

            mMediaController = new MediaController(this);
            // This controller is hidden on completion and shown again by play().
            mVideoView.setMediaController(mMediaController);

            // Cover the video view with the background color until the video starts rendering;
            // the info listener below clears it.
            mVideoView.setBackgroundColor(mBackgroundColor);
            // The info listener can only be attached to the MediaPlayer once preparation hands it
            // over.
            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                mVideoView.setBackgroundResource(R.color.none);
                                // The overlay is hidden again as rendering starts, so it never
                                // sits over a playing video.
                                mNavigationOverlay.setVisibility(View.GONE);
                                return true;
                            }
                            return false;
                        }
                    });
                }
            });

            // The overlay is looked up before play() runs, and the listeners above only fire
            // later, so they see a non-null field.
            mNavigationOverlay = findViewById(R.id.navigation_overlay);
            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // At the end, the overlay replaces the controls.
                    mNavigationOverlay.setVisibility(View.VISIBLE);
                    mMediaController.setVisibility(View.GONE);
                }
            });

            play();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback while the activity is not in the foreground.
        mVideoView.pause();
    }

    /**
     * Public, and it resets controller and overlay visibility before starting, so it can restart
     * the video after completion.
     */
    public void play() {
        mMediaController.setVisibility(View.VISIBLE);
        mNavigationOverlay.setVisibility(View.GONE);
        mNavigationOverlay.setMetadata(this, mVideoIndex, mShouldAllowPreviousAndNextNavigation);
        mVideoView.start();
    }
}
