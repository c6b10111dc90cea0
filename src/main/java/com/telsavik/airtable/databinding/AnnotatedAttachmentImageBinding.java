/*
 * Binds the annotated_attachment_image layout, whose views are inflated straight into a parent the
 * caller supplies rather than under a root of their own. inflate adds the layout's children to
 * parent and then hands parent to bind, so parent becomes the binding's root. bind looks up four
 * child views by id in a fixed order. It returns a binding holding all four, or throws naming the
 * first id it could not find. The fields are final and set once in the private constructor, so a
 * binding keeps the views found at bind time.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.detail.attachment.image.AttachmentAnnotationContainer;
import com.github.chrisbanes.photoview.PhotoView;

public final class AnnotatedAttachmentImageBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the layout was inflated into, not
   * a view of a fixed type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout addAnnotationContainer;

  @NonNull
  public final TextView addAnnotationPrompt;

  @NonNull
  public final AttachmentAnnotationContainer annotationContainer;

  @NonNull
  public final PhotoView photoView;

  private AnnotatedAttachmentImageBinding(@NonNull View rootView,
      @NonNull FrameLayout addAnnotationContainer, @NonNull TextView addAnnotationPrompt,
      @NonNull AttachmentAnnotationContainer annotationContainer,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.addAnnotationContainer = addAnnotationContainer;
    this.addAnnotationPrompt = addAnnotationPrompt;
    this.annotationContainer = annotationContainer;
    this.photoView = photoView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnotatedAttachmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached inflate form here: the layout needs a container to be added to, so a
    // null parent fails at once with the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the new views to parent, which is why bind
    // searches parent itself for them.
    inflater.inflate(R.layout.annotated_attachment_image, parent);
    return bind(parent);
  }

  @NonNull
  public static AnnotatedAttachmentImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.add_annotation_container;
      FrameLayout addAnnotationContainer = ViewBindings.findChildViewById(rootView, id);
      if (addAnnotationContainer == null) {
        break missingId;
      }

      id = R.id.add_annotation_prompt;
      TextView addAnnotationPrompt = ViewBindings.findChildViewById(rootView, id);
      if (addAnnotationPrompt == null) {
        break missingId;
      }

      id = R.id.annotation_container;
      AttachmentAnnotationContainer annotationContainer = ViewBindings.findChildViewById(rootView, id);
      if (annotationContainer == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new AnnotatedAttachmentImageBinding((View) rootView, addAnnotationContainer,
          addAnnotationPrompt, annotationContainer, photoView);
    }
    // Reached only through a break, so id still holds the lookup that failed; a missing prompt,
    // for example, leaves R.id.add_annotation_prompt, whose package:id/entry name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
