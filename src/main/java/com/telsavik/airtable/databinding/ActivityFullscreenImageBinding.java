/*
 * Binds the activity_fullscreen_image layout, whose root is a ConstraintLayout, to eleven typed
 * fields. These cover the toolbar, a ViewPager2 for the images, the comment controls and an
 * annotation action bar. Either inflate builds the tree and passes it to bind, which finds each
 * child by id in declaration order. bind returns a binding only when all eleven are present, and
 * otherwise throws naming the first missing id. Callers then reach the views through the fields
 * and the root through getRoot.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telsavik.airtable.R;

public final class ActivityFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views it
   * references in the layout.
   */
  @NonNull
  public final Group addAnnotationActionBar;

  @NonNull
  public final TextView cancelAnnotation;

  @NonNull
  public final TextView commentCountLabel;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final LinearLayout commentWrapper;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ViewPager2 fullscreenViewpager;

  @NonNull
  public final ImageView overflow;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View toolbarHeightPlaceholder;

  @NonNull
  public final TextView writeAnnotationComment;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityFullscreenImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group addAnnotationActionBar, @NonNull TextView cancelAnnotation,
      @NonNull TextView commentCountLabel, @NonNull ImageView commentIcon,
      @NonNull LinearLayout commentWrapper, @NonNull ImageView download,
      @NonNull ViewPager2 fullscreenViewpager, @NonNull ImageView overflow,
      @NonNull Toolbar toolbar, @NonNull View toolbarHeightPlaceholder,
      @NonNull TextView writeAnnotationComment) {
    this.rootView = rootView;
    this.addAnnotationActionBar = addAnnotationActionBar;
    this.cancelAnnotation = cancelAnnotation;
    this.commentCountLabel = commentCountLabel;
    this.commentIcon = commentIcon;
    this.commentWrapper = commentWrapper;
    this.download = download;
    this.fullscreenViewpager = fullscreenViewpager;
    this.overflow = overflow;
    this.toolbar = toolbar;
    this.toolbarHeightPlaceholder = toolbarHeightPlaceholder;
    this.writeAnnotationComment = writeAnnotationComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so that inflate returns the new root rather than parent; parent only
    // supplies layout params and is attached below if asked, which requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so at any break it names the view that was not found;
    // for example, if download is missing, the message names download even if overflow and toolbar
    // are also absent.
    missingId: {
      id = R.id.add_annotation_action_bar;
      Group addAnnotationActionBar = ViewBindings.findChildViewById(rootView, id);
      if (addAnnotationActionBar == null) {
        break missingId;
      }

      id = R.id.cancel_annotation;
      TextView cancelAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (cancelAnnotation == null) {
        break missingId;
      }

      id = R.id.comment_count_label;
      TextView commentCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentCountLabel == null) {
        break missingId;
      }

      id = R.id.comment_icon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.comment_wrapper;
      LinearLayout commentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (commentWrapper == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.fullscreen_viewpager;
      ViewPager2 fullscreenViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenViewpager == null) {
        break missingId;
      }

      id = R.id.overflow;
      ImageView overflow = ViewBindings.findChildViewById(rootView, id);
      if (overflow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_height_placeholder;
      View toolbarHeightPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeightPlaceholder == null) {
        break missingId;
      }

      id = R.id.write_annotation_comment;
      TextView writeAnnotationComment = ViewBindings.findChildViewById(rootView, id);
      if (writeAnnotationComment == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root cast comes last, so a root that is
      // not a ConstraintLayout fails here with ClassCastException.
      return new ActivityFullscreenImageBinding((ConstraintLayout) rootView,
          addAnnotationActionBar, cancelAnnotation, commentCountLabel, commentIcon, commentWrapper,
          download, fullscreenViewpager, overflow, toolbar, toolbarHeightPlaceholder,
          writeAnnotationComment);
    }
    // Resolves the integer id to its resource name so the message can name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
