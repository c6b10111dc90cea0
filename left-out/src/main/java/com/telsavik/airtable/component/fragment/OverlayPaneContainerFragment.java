/*
 * Hosts a sort or filter configuration pane as an overlay in an activity container, with an
 * optional second pane for editing one filter token. start adds the container under a root
 * back-stack name, and onCreateView picks the child pane from the stored type and slides the
 * bottom frame up unless state is being restored. startViewFilterTokenFragment pushes the token
 * pane onto the child back stack and moves the first container into the top frame. popBackStack
 * undoes that move after a slide-down, or closes the whole overlay when the child stack is empty.
 * onSaveInstanceState records whether the token pane was showing, so a recreated view can redo the
 * move without animating.
 */
package com.telsavik.airtable.component.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.base.AirtableActivity;
import com.telsavik.airtable.component.fragment.base.AirtableFragment;
import com.telsavik.airtable.usersession.MobileSessionManager;

public class OverlayPaneContainerFragment extends AirtableFragment {

    /**
     * Tag under which start adds this container to the activity's fragment manager.
     */
    public static final String ROOT_FRAGMENT_TRANSACTION_TAG = "root_fragment_transaction_tag";
    public static final String FIRST_TRANSACTION_TAG = "first_transaction_tag";

    /**
     * Values stored under EXTRA_FRAGMENT_TYPE; any other value leaves the overlay with no child
     * pane and no slide-up animation.
     */
    public static final int FRAGMENT_TYPE_SORT = 1;
    public static final int FRAGMENT_TYPE_FILTER = 2;

    private static final String EXTRA_FRAGMENT_TYPE = "extra_fragment_type";

    /**
     * Back-stack name that dismiss pops inclusively to take this overlay's entry off the activity
     * stack.
     */
    private static final String ROOT_FRAGMENT_BACKSTACK_TAG = "root_fragment_backstack_tag";

    private static final String SECOND_FRAGMENT_BACKSTACK_TAG = "second_fragment_backstack_tag";
    private static final String SECOND_TRANSACTION_TAG = "second_transaction_tag";
    /**
     * Saved-state keys that only onSaveInstanceState writes, so on first creation both read back
     * as false in onCreateView.
     */
    private static final String EXTRA_IS_FROM_SAVED_STATE = "extra_is_from_saved_state";
    private static final String EXTRA_SHOULD_SHOW_SECOND_FRAGMENT = "extra_should_show_second_fragment";

    /**
     * Set in onCreateView and used later by the animations and by dismiss, so those calls need the
     * view to have been created first.
     */
    private AirtableActivity mParentActivity;

    private LinearLayout mFullScreenContainer;
    private FrameLayout mTopFrame;
    private FrameLayout mBottomFrame;
    /**
     * mFirstContainer moves between mBottomFrame and mTopFrame; each move removes it from one
     * frame before adding it to the other, since a view can have only one parent.
     */
    private FrameLayout mFirstContainer;
    private FrameLayout mSecondContainer;

    private View mTopOverlay;

    /**
     * Position of the filter being edited, passed to the token pane through its arguments.
     */
    private int mFilterPosition;

    /**
     * Stores the type in the new fragment's arguments before committing; the root back-stack entry
     * is what dismiss later pops to remove it.
     */
    public static void start(@NonNull AirtableActivity activity, int containerId, int fragmentType) {

        AirtableFragment fragment = new OverlayPaneContainerFragment();
        ((OverlayPaneContainerFragment) fragment).safeSetArguments(fragmentType);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerId, fragment, ROOT_FRAGMENT_TRANSACTION_TAG);
        fragmentTransaction.addToBackStack(ROOT_FRAGMENT_BACKSTACK_TAG);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * An empty argument bundle is set here so safeSetArguments can write into getArguments without
     * a null check.
     */
    public OverlayPaneContainerFragment() {
        setArguments(new Bundle());
    }

    private void safeSetArguments(int fragmentType) {

        Bundle args = getArguments();
        args.putInt(EXTRA_FRAGMENT_TYPE, fragmentType);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        mParentActivity = (AirtableActivity) getActivity();

        // Inflated before the checks so an early dismiss still hands the framework a view to
        // attach.
        FrameLayout rootView = (FrameLayout) inflater.inflate(R.layout.fragment_overlay_pane_container, container, false);

        // With no active session, or with no arguments below, the overlay removes itself at once
        // and shows nothing.
        if (MobileSessionManager.getInstance().getSession() == null) {
            dismiss();
            return rootView;
        }

        Bundle args = getArguments();
        if (args == null) {
            dismiss();
            return rootView;
        }

        FrameLayout background = rootView.findViewById(R.id.background);
        mFullScreenContainer = rootView.findViewById(R.id.full_screen_container);
        mTopFrame = rootView.findViewById(R.id.top_frame);
        mTopOverlay = rootView.findViewById(R.id.top_overlay);
        mBottomFrame = rootView.findViewById(R.id.bottom_frame);

        mFirstContainer = rootView.findViewById(R.id.first_container);
        mSecondContainer = rootView.findViewById(R.id.second_container);

        // Taps on the backdrop and on the top overlay both go back one level: close the token pane
        // if it is open, otherwise dismiss.
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });

        mTopOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });

        // A missing type reads as 0, which matches neither constant. Example: type 2 creates a
        // ViewFilterConfigFragment inside mFirstContainer.
        int layoutType = args.getInt(EXTRA_FRAGMENT_TYPE);

        if (layoutType == FRAGMENT_TYPE_SORT
                || layoutType == FRAGMENT_TYPE_FILTER) {

            AirtableFragment fragment;

            if (layoutType == FRAGMENT_TYPE_SORT) {
                fragment = new ViewSortConfigFragment();

            } else {
                fragment = new ViewFilterConfigFragment();
            }

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The child pane is added here unless one was already restored under its tag.
            if (fragmentManager.findFragmentByTag(FIRST_TRANSACTION_TAG) == null) {
                fragmentTransaction.add(mFirstContainer.getId(), fragment, FIRST_TRANSACTION_TAG);
                fragmentTransaction.commitAllowingStateLoss();
            }

            // bundle is null on first creation; the empty bundle makes both flags false, so the
            // slide-up branch runs.
            if (bundle == null) {
                bundle = new Bundle();
            }

            // Stop it from sliding up if there's no state change
            boolean isFromSavedState = bundle.getBoolean(EXTRA_IS_FROM_SAVED_STATE);
            boolean showSecondFragment = bundle.getBoolean(EXTRA_SHOULD_SHOW_SECOND_FRAGMENT);

            // A recreated layout puts the first container back in the bottom frame, so the swap is
            // repeated when a token pane was on the child back stack.
            if (isFromSavedState) {
                if (showSecondFragment) {
                    swapContainer();
                }

            } else {
                Animation animation = AnimationUtils.loadAnimation(mParentActivity, R.anim.view_slide_up_full);
                mBottomFrame.startAnimation(animation);
            }
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(EXTRA_IS_FROM_SAVED_STATE, true);
        // A nonzero child back-stack count means a token pane was pushed;
        // startViewFilterTokenFragment is the only method here that adds to that stack.
        outState.putBoolean(EXTRA_SHOULD_SHOW_SECOND_FRAGMENT, getChildFragmentManager().getBackStackEntryCount() != 0);
    }

    /**
     * The token pane goes on the child back stack so popBackStack can undo it later; then the
     * first pane moves up and the whole layout slides up by half.
     */
    public void startViewFilterTokenFragment(int filterPosition, ViewFilterTokenFragment.State state) {

        mFilterPosition = filterPosition;

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        ViewFilterTokenFragment fragment = new ViewFilterTokenFragment();
        fragment.safeSetArguments(mFilterPosition, state);

        fragmentTransaction.add(mSecondContainer.getId(), fragment, SECOND_TRANSACTION_TAG);
        fragmentTransaction.addToBackStack(SECOND_FRAGMENT_BACKSTACK_TAG);
        fragmentTransaction.commitAllowingStateLoss();

        swapContainer();

        Animation animation = AnimationUtils.loadAnimation(mParentActivity, R.anim.view_slide_up_half);
        mFullScreenContainer.startAnimation(animation);

        mTopOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * Reparents the first pane into the top frame and raises the overlay above it there, so taps
     * on that area go back instead of reaching the pane.
     */
    private void swapContainer() {

        mBottomFrame.removeView(mFirstContainer);
        mTopFrame.addView(mFirstContainer);

        mTopOverlay.setVisibility(View.VISIBLE);
        mTopOverlay.bringToFront();
    }

    /**
     * The child stack is popped only when the slide-down ends, after the first container is back
     * in the bottom frame; with nothing on that stack the overlay closes instead.
     */
    public void popBackStack() {

        if (getChildFragmentManager().getBackStackEntryCount() != 0) {

            Animation animation = AnimationUtils.loadAnimation(mParentActivity, R.anim.view_slide_down_half);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mTopFrame.removeView(mFirstContainer);
                    mBottomFrame.addView(mFirstContainer);

                    mTopOverlay.setVisibility(View.GONE);

                    getChildFragmentManager().popBackStack();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            mFullScreenContainer.startAnimation(animation);

        } else {
            dismiss();
        }
    }

    /**
     * Removes this fragment, pops the activity back stack up to and including the root entry, also
     * pops the platform fragment manager, and hides the keyboard; mParentActivity must already be
     * set by onCreateView.
     */
    public void dismiss() {

        FragmentManager fragmentManager = mParentActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(OverlayPaneContainerFragment.this);
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.popBackStack(ROOT_FRAGMENT_BACKSTACK_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        mParentActivity.getFragmentManager().popBackStack();

        mParentActivity.hideSoftKeyboard();
    }
}
