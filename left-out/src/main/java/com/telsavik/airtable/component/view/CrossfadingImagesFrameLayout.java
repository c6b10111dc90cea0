/*
 * Welcome-screen backdrop that cycles through random image and color pairs by cross-fading between
 * two stacked ImageViews. init inflates the layout, loads the fade animations and posts a
 * self-rescheduling runnable; each run calls next and then posts itself again after a random
 * delay. next picks a color and image that differ from the ones on screen and paints them onto
 * whichever ImageView is hidden. It then fades that view in over the visible one and flips
 * mIsImageView1Visible, so the two views swap roles on every step.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.model.utils.ModelUtils;

import java.security.SecureRandom;

public class CrossfadingImagesFrameLayout extends FrameLayout {
    private static final int MAX_PERIOD_MILLIS = 7000;
    private static final int MIN_PERIOD_MILLIS = 1000;
    private int mCurrentColorResource;
    private int mCurrentImageResource;
    private Animation mFadeInAnimation;
    private Animation mFadeOutAnimation;
    private Runnable mGoToNextRunnable;
    private ImageView mImageView1;
    private ImageView mImageView2;
    /**
     * Tells next which ImageView is on screen; it starts false, so the first step fills image1 and
     * sets the flag to true.
     */
    private boolean mIsImageView1Visible;
    private SecureRandom mRandom;

    public CrossfadingImagesFrameLayout(Context context) {
        super(context);
        init();
    }

    public CrossfadingImagesFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CrossfadingImagesFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each of the two loops keeps drawing until the value differs from the one on screen, so two
     * consecutive steps never show the same color or the same image; before the first step both
     * current values are still 0.
     */
    public void next() {
        int randomColorResource = ModelUtils.randomWelcomeScreenColorResource(getContext());
        while (true) {
            if (randomColorResource != this.mCurrentColorResource) {
                break;
            }
            randomColorResource = ModelUtils.randomWelcomeScreenColorResource(getContext());
        }
        int randomImageResource = ModelUtils.randomWelcomeScreenImageResource();
        while (true) {
            if (randomImageResource != this.mCurrentImageResource) {
                break;
            }
            randomImageResource = ModelUtils.randomWelcomeScreenImageResource();
        }
        final ImageView currentlyShowingImageView;
        final ImageView nextUpImageView;
        if (this.mIsImageView1Visible) {
            currentlyShowingImageView = this.mImageView1;
            nextUpImageView = this.mImageView2;
        } else {
            currentlyShowingImageView = this.mImageView2;
            nextUpImageView = this.mImageView1;
        }
        nextUpImageView.setBackgroundColor(randomColorResource);
        nextUpImageView.setImageResource(randomImageResource);
        currentlyShowingImageView.setAlpha(1.0f);
        nextUpImageView.setAlpha(1.0f);
        nextUpImageView.startAnimation(this.mFadeInAnimation);
        currentlyShowingImageView.startAnimation(this.mFadeOutAnimation);
        // The same Animation object is reused on every step, so this replaces the previous
        // listener; when the fade-in ends it pins the outgoing view at alpha 0 and the incoming
        // one at 1, so the swap holds once the animations stop.
        this.mFadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                currentlyShowingImageView.setAlpha(0.0f);
                nextUpImageView.setAlpha(1.0f);
            }
        });
        this.mCurrentColorResource = randomColorResource;
        this.mCurrentImageResource = randomImageResource;
        this.mIsImageView1Visible = !this.mIsImageView1Visible;
    }

    private void init() {
        inflate(getContext(), R.layout.cross_fading_images_frame_layout, this);
        this.mRandom = new SecureRandom();
        this.mImageView1 = (ImageView) findViewById(R.id.image1);
        this.mImageView2 = (ImageView) findViewById(R.id.image2);
        this.mFadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        this.mFadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        this.mIsImageView1Visible = false;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                CrossfadingImagesFrameLayout.this.next();
                CrossfadingImagesFrameLayout crossfadingImagesFrameLayout = CrossfadingImagesFrameLayout.this;
                // Reschedules itself, so the cycle keeps running with a fresh random gap after
                // each step.
                crossfadingImagesFrameLayout.postDelayed(this, crossfadingImagesFrameLayout.getRandomDelayMillis());
            }
        };
        this.mGoToNextRunnable = runnable;
        post(runnable);
    }

    private int getRandomDelayMillis() {
        // nextInt(6000) yields 0 to 5999, so the delay falls between 1000 and 6999 ms; for
        // example, a draw of 2500 waits 3500 ms.
        return this.mRandom.nextInt(6000) + 1000;
    }
}
