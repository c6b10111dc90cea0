/*
 * Binds a layout with a frame root, a required no-activity title and two subtitles. Inflation runs
 * through bind, which reads all three views by id. It fails with a NullPointerException naming the
 * title only when the title is absent; missing subtitles are stored as null.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class NoRecordActivityBinding implements ViewBinding {
  /**
   * Null when the inflated tree has no view with this id. This also holds for noActivitySubtitle2,
   * so callers must check both before use.
   */
  @Nullable
  public final TextView noActivitySubtitle;

  @Nullable
  public final TextView noActivitySubtitle2;

  @NonNull
  public final TextView noActivityTitle;

  @NonNull
  private final FrameLayout rootView;

  private NoRecordActivityBinding(@NonNull FrameLayout rootView,
      @Nullable TextView noActivitySubtitle, @Nullable TextView noActivitySubtitle2,
      @NonNull TextView noActivityTitle) {
    this.rootView = rootView;
    this.noActivitySubtitle = noActivitySubtitle;
    this.noActivitySubtitle2 = noActivitySubtitle2;
    this.noActivityTitle = noActivityTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with parent's layout parameters, then added by hand only
    // when asked. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.no_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoRecordActivityBinding bind(@NonNull View rootView) {
    // The subtitles are optional; only the title is required.
    int id;
    missingId: {
      // The subtitle lookups set no id and never break. That leaves the title id as the only value
      // the exception can report.
      TextView noActivitySubtitle = ViewBindings.findChildViewById(rootView, R.id.no_activity_subtitle);

      TextView noActivitySubtitle2 = ViewBindings.findChildViewById(rootView, R.id.no_activity_subtitle_2);

      id = R.id.no_activity_title;
      TextView noActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (noActivityTitle == null) {
        break missingId;
      }

      return new NoRecordActivityBinding((FrameLayout) rootView, noActivitySubtitle,
          noActivitySubtitle2, noActivityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
