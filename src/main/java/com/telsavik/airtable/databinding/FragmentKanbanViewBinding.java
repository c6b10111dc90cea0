/*
 * Holds an inflated kanban layout: a FrameLayout root with one RecyclerView, kanban_stack_list,
 * exposed as kanbanStackList. The inflate variants end in bind, which throws an exception naming
 * that id if the list is missing, so kanbanStackList is never null on a returned instance.
 */
package com.telsavik.airtable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telsavik.airtable.R;

public final class FragmentKanbanViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kanbanStackList;

  private FragmentKanbanViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView kanbanStackList) {
    this.rootView = rootView;
    this.kanbanStackList = kanbanStackList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKanbanViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanbanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kanban_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanbanViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.kanban_stack_list;
      RecyclerView kanbanStackList = ViewBindings.findChildViewById(rootView, id);
      if (kanbanStackList == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws before any instance exists.
      return new FragmentKanbanViewBinding((FrameLayout) rootView, kanbanStackList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
