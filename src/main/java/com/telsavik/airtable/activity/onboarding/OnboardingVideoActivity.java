/*
 * Plays a bundled raw video alongside a separate music track, and stops at each entry of
 * OnboardingVideoConstants.PAUSE_POINTS in turn. onResume starts the music from the beginning,
 * starts the video and schedules a polling runnable. The runnable reposts itself every 100 ms
 * until the current pause point's time is reached, then pauses the video (except at the last
 * point) and shows the touch-point overlay over the video bounds. onClickHint advances to the next
 * point and resumes polling, or opens the home screen after the last one. On a first watch a skip
 * button is shown, and skipping asks for confirmation first.
 */
package com.telsavik.airtable.activity.onboarding;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.homescreen.HomescreenActivity;
import dagger.hilt.android.AndroidEntryPoint;
import com.telsavik.airtable.component.view.OnboardingVideoTouchPointView;
import com.telsavik.airtable.util.OnboardingVideoConstants;

/**
 * Plays the onboarding video, pausing at each pause point until the user taps the hint.
 */
@AndroidEntryPoint
public class OnboardingVideoActivity extends Hilt_OnboardingVideoActivity {
    /**
     * Intent extra read in onCreate; when it is absent the activity treats the launch as a first
     * watch.
     */
    private static final String BUNDLE_IS_FIRST_WATCH_KEY = "is_first_watch_key";

    /**
     * Raw resource URI scheme; the app's package name and the video's resource id follow it.
     */
    private static final String VIDEO_RESOURCE_URI_PREFIX = "android.resource://";
    /**
     * Polling period, so a pause point can be passed by roughly this much before the video stops.
     */
    private static final int POLL_VIDEO_INTERVAL_MS = 100;

    private OnboardingVideoTouchPointView mClickListenerView;
    private VideoView mVideoView;

    private MediaPlayer mSoundMediaPlayer;
    /**
     * Index into PAUSE_POINTS of the point currently awaited; it is set to 0 in onCreate and only
     * onClickHint advances it.
     */
    private int mCurrentPausePointIndex;
    private Runnable mCheckPausePointRunnable;

    /** This is a convenience method for starting the activity **/
    public static void start(Activity activity, boolean isFirstWatch) {
        Intent intent = new Intent(activity, OnboardingVideoActivity.class);
        intent.putExtra(BUNDLE_IS_FIRST_WATCH_KEY, isFirstWatch);
        // With CLEAR_TOP, an existing instance in the task has the activities above it cleared
        // instead of stacking a duplicate.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skip all view and player setup when the activity is already finishing after
        // super.onCreate.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.activity_onboarding_video);

        boolean isFirstWatch = getIntent().getBooleanExtra(BUNDLE_IS_FIRST_WATCH_KEY, true);
        TextView skipButton = findViewById(R.id.skip_button);
        // The skip button is only made visible here; on other launches it keeps the layout's
        // visibility.
        if (isFirstWatch) {
            skipButton.setVisibility(View.VISIBLE);
        }

        // Music plays from its own player rather than the VideoView's audio, so onPause, onResume
        // and onDestroy manage it separately.
        mSoundMediaPlayer = MediaPlayer.create(this, R.raw.overview_video_music);
        mSoundMediaPlayer.setLooping(false);

        mVideoView = findViewById(R.id.video_view);

        Uri resourceUri = Uri.parse(VIDEO_RESOURCE_URI_PREFIX + getPackageName() + "/" + R.raw.overview_video);
        mVideoView.setVideoURI(resourceUri);
        // With no controller there are no playback controls, so the user moves on only through
        // hint taps or the skip dialog.
        mVideoView.setMediaController(null);

        // The background colour hides the video surface until the first frame renders, and the
        // info listener below then clears it.
        mVideoView.setBackgroundResource(R.color.onboarding_video_background);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            mVideoView.setBackgroundResource(R.color.none);
                            return true;
                        }
                        return false;
                    }
                });
            }
        });

        mClickListenerView = findViewById(R.id.onboarding_click_listener_view);
        mCurrentPausePointIndex = 0;
        mCheckPausePointRunnable = new Runnable() {
            @Override
            public void run() {
                int currentPosition = mVideoView.getCurrentPosition();
                long pausePointTime = OnboardingVideoConstants.PAUSE_POINTS[mCurrentPausePointIndex].timeMillis;
                // Example: with a pause point at 5000 ms, a position of 4900 reposts the check,
                // and a position of 5010 stops at the point.
                if (currentPosition < pausePointTime) {
                    mVideoView.postDelayed(mCheckPausePointRunnable, POLL_VIDEO_INTERVAL_MS);
                } else {
                    // Drops any other queued copy of the runnable so that only one poll loop waits
                    // for the next tap.
                    mVideoView.removeCallbacks(mCheckPausePointRunnable);
                    // At the last pause point the video keeps playing, but the overlay still
                    // appears and its tap leads to the home screen.
                    if (mCurrentPausePointIndex < OnboardingVideoConstants.PAUSE_POINTS.length - 1) {
                        mVideoView.pause();
                    }
                    // The bounds come from the view's layout position in its parent, which lets
                    // the overlay place the pause point's hint inside the video area.
                    Rect videoRect = new Rect(
                            mVideoView.getLeft(), mVideoView.getTop(),
                            mVideoView.getRight(), mVideoView.getBottom());
                    mClickListenerView.setValues(
                            OnboardingVideoConstants.PAUSE_POINTS[mCurrentPausePointIndex],
                            videoRect
                    );
                    mClickListenerView.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mClickListenerView.removeCallbacks(mCheckPausePointRunnable);
        mSoundMediaPlayer.release();
        mSoundMediaPlayer = null;
        mVideoView = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both players stop while the activity is in the background.
        mSoundMediaPlayer.pause();
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The overlay is hidden and polling restarts with an unchanged index, so if the video is
        // already at or past the awaited point, the first poll pauses it again and shows the
        // overlay again.
        mClickListenerView.removeCallbacks(mCheckPausePointRunnable);
        mClickListenerView.setVisibility(View.GONE);
        // The music always restarts from its beginning, whatever the video's position.
        mSoundMediaPlayer.seekTo(0);
        mSoundMediaPlayer.start();
        mVideoView.start();
        mVideoView.postDelayed(mCheckPausePointRunnable, POLL_VIDEO_INTERVAL_MS);
    }

    /**
     * The negative button has no listener, so it only dismisses the dialog and playback carries
     * on.
     */
    public void confirmSkipVideo(View skipButtonView) {
        new AlertDialog.Builder(this)
        .setIcon(android.R.drawable.ic_dialog_alert)
        .setMessage(getString(R.string.onboarding_video_skip_dialog_message))
        .setNegativeButton(R.string.onboarding_video_skip_dialog_continue, null)
        .setPositiveButton(R.string.onboarding_video_skip_dialog_quit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goToHomescreen();
            }
        })
        .show();
    }

    public void onClickHint(View hintIconView) {
        // Example with 3 pause points: taps at index 0 and 1 resume the video, and the tap at
        // index 2 makes the index 3 and goes to the home screen.
        mCurrentPausePointIndex ++;
        if (mCurrentPausePointIndex < OnboardingVideoConstants.PAUSE_POINTS.length) {
            mVideoView.start();
            mClickListenerView.setVisibility(View.GONE);
            mVideoView.postDelayed(mCheckPausePointRunnable, POLL_VIDEO_INTERVAL_MS);
        } else {
            goToHomescreen();
        }
    }

    private void goToHomescreen() {
        startActivity(new Intent(this, HomescreenActivity.class));
        // Finishing removes this activity, so Back from the home screen does not return to the
        // video.
        finish();
    }
}
