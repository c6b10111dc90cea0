/*
 * Wraps the multi-use invite link row: a linear root with a description label and two icons, one
 * for the link and one for sharing. Either inflate overload produces the tree and routes it
 * through bind. bind finds all three children by id and throws a NullPointerException naming the
 * first one missing. Otherwise it casts the root to LinearLayout for the holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class MultiUseInviteLinkViewBinding implements ViewBinding {
  @NonNull
  public final TextView inviteLinkDescription;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareIcon;

  private MultiUseInviteLinkViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inviteLinkDescription, @NonNull ImageView linkIcon,
      @NonNull ImageView shareIcon) {
    this.rootView = rootView;
    this.inviteLinkDescription = inviteLinkDescription;
    this.linkIcon = linkIcon;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiUseInviteLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiUseInviteLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with parent's layout parameters, then added by hand only
    // when asked. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.multi_use_invite_link_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiUseInviteLinkViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order invite_link_description, link_icon, share_icon, and id keeps the
    // one last attempted, so the message names the first gap.
    missingId: {
      id = R.id.invite_link_description;
      TextView inviteLinkDescription = ViewBindings.findChildViewById(rootView, id);
      if (inviteLinkDescription == null) {
        break missingId;
      }

      id = R.id.link_icon;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // The root is not looked up by id. If it is not a LinearLayout, the cast throws
      // ClassCastException even after all children were found.
      return new MultiUseInviteLinkViewBinding((LinearLayout) rootView, inviteLinkDescription,
          linkIcon, shareIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
