/*
 * Binds edit_collaborators_row, exposing two collaborator text views, a LinearLayout text summary,
 * an edit icon and a frame of collaborator icons, all inside a LinearLayout root. inflate inflates
 * detached, attaches on request and passes the root to bind. bind resolves the five children in a
 * fixed order (names, stats, text summary, edit icon, packed icons) and stops at the first missing
 * one, throwing a NullPointerException that names it. The binding is built only when all five are
 * found.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class EditCollaboratorsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applicationCollaboratorNames;

  @NonNull
  public final TextView applicationCollaboratorStats;

  @NonNull
  public final LinearLayout collaboratorsTextSummary;

  @NonNull
  public final ImageView editApplicationCollaborators;

  @NonNull
  public final FrameLayout packedCollaboratorIcons;

  private EditCollaboratorsRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applicationCollaboratorNames,
      @NonNull TextView applicationCollaboratorStats,
      @NonNull LinearLayout collaboratorsTextSummary,
      @NonNull ImageView editApplicationCollaborators,
      @NonNull FrameLayout packedCollaboratorIcons) {
    this.rootView = rootView;
    this.applicationCollaboratorNames = applicationCollaboratorNames;
    this.applicationCollaboratorStats = applicationCollaboratorStats;
    this.collaboratorsTextSummary = collaboratorsTextSummary;
    this.editApplicationCollaborators = editApplicationCollaborators;
    this.packedCollaboratorIcons = packedCollaboratorIcons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCollaboratorsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCollaboratorsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters at this point; attachment waits for the
    // check below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.edit_collaborators_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCollaboratorsRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each field is found by its own id search across the whole tree under the root, so the
      // lookups do not depend on how these views are nested.
      id = R.id.application_collaborator_names;
      TextView applicationCollaboratorNames = ViewBindings.findChildViewById(rootView, id);
      if (applicationCollaboratorNames == null) {
        break missingId;
      }

      id = R.id.application_collaborator_stats;
      TextView applicationCollaboratorStats = ViewBindings.findChildViewById(rootView, id);
      if (applicationCollaboratorStats == null) {
        break missingId;
      }

      id = R.id.collaborators_text_summary;
      LinearLayout collaboratorsTextSummary = ViewBindings.findChildViewById(rootView, id);
      if (collaboratorsTextSummary == null) {
        break missingId;
      }

      id = R.id.edit_application_collaborators;
      ImageView editApplicationCollaborators = ViewBindings.findChildViewById(rootView, id);
      if (editApplicationCollaborators == null) {
        break missingId;
      }

      id = R.id.packed_collaborator_icons;
      FrameLayout packedCollaboratorIcons = ViewBindings.findChildViewById(rootView, id);
      if (packedCollaboratorIcons == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the two TextViews are adjacent, so swapping them
      // would still compile but would bind names to stats.
      return new EditCollaboratorsRowBinding((LinearLayout) rootView, applicationCollaboratorNames,
          applicationCollaboratorStats, collaboratorsTextSummary, editApplicationCollaborators,
          packedCollaboratorIcons);
    }
    // For example, if the first three views exist but the edit icon does not, id was last set to
    // edit_application_collaborators and the message ends in id/edit_application_collaborators.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
