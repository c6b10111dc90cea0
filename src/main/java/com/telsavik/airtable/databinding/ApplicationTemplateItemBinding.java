/*
 * Binds the application_template_item layout: a RelativeLayout root holding an icon, a title, a
 * description and a LinearLayout wrapper. Either inflate overload inflates the layout detached,
 * optionally adds the root to a parent, and passes it to bind. bind can also be called directly on
 * a root that was already inflated. bind fetches the four children in a fixed order and throws on
 * the first one it cannot find, so a binding it returns has every field non-null.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ApplicationTemplateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView templateDescription;

  @NonNull
  public final TextView templateTitle;

  @NonNull
  public final LinearLayout textWrapper;

  private ApplicationTemplateItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView templateDescription, @NonNull TextView templateTitle,
      @NonNull LinearLayout textWrapper) {
    this.rootView = rootView;
    this.icon = icon;
    this.templateDescription = templateDescription;
    this.templateTitle = templateTitle;
    this.textWrapper = textWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached, and its layout params from the XML are not
    // applied by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; attaching
    // happens separately below, so attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.application_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationTemplateItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.icon;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // rather than throwing when no view has the id.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.template_description;
      TextView templateDescription = ViewBindings.findChildViewById(rootView, id);
      if (templateDescription == null) {
        break missingId;
      }

      id = R.id.template_title;
      TextView templateTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateTitle == null) {
        break missingId;
      }

      id = R.id.text_wrapper;
      LinearLayout textWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textWrapper == null) {
        break missingId;
      }

      return new ApplicationTemplateItemBinding((RelativeLayout) rootView, icon, templateDescription,
          templateTitle, textWrapper);
    }
    // Only the first missing id is reported: if the description is absent, id stays
    // R.id.template_description and the title and wrapper are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
