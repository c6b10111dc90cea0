/*
 * Binds a card whose only required child is the text view for linking a new foreign record.
 * Inflation creates the CardView, and bind checks that single ID, returning a holder or throwing a
 * NullPointerException that names the missing resource.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class RecordDetailLinkNewForeignKeyCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView linkNewForeignRecordTextview;

  private RecordDetailLinkNewForeignKeyCardBinding(@NonNull CardView rootView,
      @NonNull TextView linkNewForeignRecordTextview) {
    this.rootView = rootView;
    this.linkNewForeignRecordTextview = linkNewForeignRecordTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailLinkNewForeignKeyCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailLinkNewForeignKeyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the addView below is the only attachment; a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.record_detail_link_new_foreign_key_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDetailLinkNewForeignKeyCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has one lookup, so on break id is always link_new_foreign_record_textview.
    missingId: {
      id = R.id.link_new_foreign_record_textview;
      TextView linkNewForeignRecordTextview = ViewBindings.findChildViewById(rootView, id);
      if (linkNewForeignRecordTextview == null) {
        break missingId;
      }

      // The cast requires a CardView root; another root type throws ClassCastException.
      return new RecordDetailLinkNewForeignKeyCardBinding((CardView) rootView,
          linkNewForeignRecordTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
