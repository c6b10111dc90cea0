/*
 * Binds the invite-link creation screen's layout to typed view references, so callers use fields
 * instead of repeated id lookups. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind looks up eleven required children by id and returns a
 * holder of final fields, or throws naming the first id it cannot find. bind can also be called
 * directly on a tree inflated elsewhere, as long as its root is a LinearLayout and all eleven ids
 * are present under it.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class ActivityCreateInviteLinkBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; it is the same
   * object bind received and cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutInviteLinks;

  @NonNull
  public final ImageView emailAddressAllowAnyCheck;

  @NonNull
  public final LinearLayout emailAddressAllowAnyWrapper;

  @NonNull
  public final ImageView emailAddressOnlyAllowCheck;

  @NonNull
  public final EditText emailAddressOnlyAllowDomain;

  @NonNull
  public final LinearLayout emailAddressOnlyAllowWrapper;

  @NonNull
  public final TextView onlyAllowPrefix;

  @NonNull
  public final TextView onlyAllowSuffix;

  @NonNull
  public final TextView permissionLevelHeader;

  @NonNull
  public final LinearLayout permissionLevelPickerLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityCreateInviteLinkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutInviteLinks, @NonNull ImageView emailAddressAllowAnyCheck,
      @NonNull LinearLayout emailAddressAllowAnyWrapper,
      @NonNull ImageView emailAddressOnlyAllowCheck,
      @NonNull EditText emailAddressOnlyAllowDomain,
      @NonNull LinearLayout emailAddressOnlyAllowWrapper, @NonNull TextView onlyAllowPrefix,
      @NonNull TextView onlyAllowSuffix, @NonNull TextView permissionLevelHeader,
      @NonNull LinearLayout permissionLevelPickerLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutInviteLinks = aboutInviteLinks;
    this.emailAddressAllowAnyCheck = emailAddressAllowAnyCheck;
    this.emailAddressAllowAnyWrapper = emailAddressAllowAnyWrapper;
    this.emailAddressOnlyAllowCheck = emailAddressOnlyAllowCheck;
    this.emailAddressOnlyAllowDomain = emailAddressOnlyAllowDomain;
    this.emailAddressOnlyAllowWrapper = emailAddressOnlyAllowWrapper;
    this.onlyAllowPrefix = onlyAllowPrefix;
    this.onlyAllowSuffix = onlyAllowSuffix;
    this.permissionLevelHeader = permissionLevelHeader;
    this.permissionLevelPickerLayout = permissionLevelPickerLayout;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a parent and the
   * caller must place it in a hierarchy.
   */
  @NonNull
  public static ActivityCreateInviteLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateInviteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would then
    // return the parent instead of the layout's own root; the parent, when given, still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_create_invite_link, parent, false);
    // Attaching needs a non-null parent: attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateInviteLinkBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Each step stores its id before searching, so after any break id holds exactly the missing
    // view's id. Lookups run in a fixed order, so if two views are missing only the earlier one,
    // such as about_invite_links before toolbar, is reported.
    missingId: {
      id = R.id.about_invite_links;
      TextView aboutInviteLinks = ViewBindings.findChildViewById(rootView, id);
      if (aboutInviteLinks == null) {
        break missingId;
      }

      id = R.id.email_address_allow_any_check;
      ImageView emailAddressAllowAnyCheck = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressAllowAnyCheck == null) {
        break missingId;
      }

      id = R.id.email_address_allow_any_wrapper;
      LinearLayout emailAddressAllowAnyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressAllowAnyWrapper == null) {
        break missingId;
      }

      id = R.id.email_address_only_allow_check;
      ImageView emailAddressOnlyAllowCheck = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressOnlyAllowCheck == null) {
        break missingId;
      }

      id = R.id.email_address_only_allow_domain;
      EditText emailAddressOnlyAllowDomain = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressOnlyAllowDomain == null) {
        break missingId;
      }

      id = R.id.email_address_only_allow_wrapper;
      LinearLayout emailAddressOnlyAllowWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressOnlyAllowWrapper == null) {
        break missingId;
      }

      id = R.id.only_allow_prefix;
      TextView onlyAllowPrefix = ViewBindings.findChildViewById(rootView, id);
      if (onlyAllowPrefix == null) {
        break missingId;
      }

      id = R.id.only_allow_suffix;
      TextView onlyAllowSuffix = ViewBindings.findChildViewById(rootView, id);
      if (onlyAllowSuffix == null) {
        break missingId;
      }

      id = R.id.permission_level_header;
      TextView permissionLevelHeader = ViewBindings.findChildViewById(rootView, id);
      if (permissionLevelHeader == null) {
        break missingId;
      }

      id = R.id.permission_level_picker_layout;
      LinearLayout permissionLevelPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLevelPickerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityCreateInviteLinkBinding((LinearLayout) rootView, aboutInviteLinks,
          emailAddressAllowAnyCheck, emailAddressAllowAnyWrapper, emailAddressOnlyAllowCheck,
          emailAddressOnlyAllowDomain, emailAddressOnlyAllowWrapper, onlyAllowPrefix,
          onlyAllowSuffix, permissionLevelHeader, permissionLevelPickerLayout, toolbar);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example one ending in id/toolbar when the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
