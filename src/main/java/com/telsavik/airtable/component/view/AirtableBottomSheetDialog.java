/*
 * Bottom sheet menu built by chaining addTitle and addOption calls, then shown through show. The
 * options and title are only stored until onCreateView, which inflates the sheet and appends one
 * text row per option to the container in insertion order. It then shows or hides the title view
 * inside that container. Tapping a row dismisses the sheet and passes that option's key to its
 * listener.
 */
package com.telsavik.airtable.component.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.telsavik.airtable.R;
import com.telsavik.airtable.model.lib.api.MenuItem;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class AirtableBottomSheetDialog extends BottomSheetDialogFragment {

  /**
   * Options must be added before the view is created, because rows are built only once, in
   * onCreateView.
   */
  private final List<DialogOption> options = new ArrayList<>();
  private ViewGroup container;
  private String title;

  public static AirtableBottomSheetDialog getInstance() {
    return new AirtableBottomSheetDialog();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    container = view.findViewById(R.id.container);
    addOptions(inflater);
    addTitle();
    return view;
  }

  private void addOptions(LayoutInflater layoutInflater) {
    for (DialogOption option : options) {
      final TextView optionTextView = (TextView) layoutInflater
          .inflate(R.layout.bottom_sheet_option_layout, container, false);
      optionTextView.setText(option.getOptionText());
      // The sheet is dismissed before the listener runs, so a listener that opens another sheet
      // does so after this one has started closing.
      optionTextView.setOnClickListener(v -> {
        dismiss();
        option.getOnClickListener().onClick(option.getOptionKey());
      });
      container.addView(optionTextView);
    }
  }

  private void addTitle() {
    TextView titleTextView = container.findViewById(R.id.title);
    // A null or empty title hides the title view entirely rather than leaving a blank row.
    if (title == null || title.isEmpty()) {
      titleTextView.setVisibility(View.GONE);
    } else {
      titleTextView.setVisibility(View.VISIBLE);
      titleTextView.setText(title);
    }
  }

  public AirtableBottomSheetDialog addTitle(String title) {
    this.title = title;
    return this;
  }

  public <T> AirtableBottomSheetDialog addOption(String text, T key, MenuOptionClickListener<T> onClickListener) {
    options.add(new DialogOption(text, key, onClickListener));
    return this;
  }

  /**
   * Each MenuItem becomes an option keyed by the item's key, and all of them share the one
   * listener.
   */
  public AirtableBottomSheetDialog addOptions(List<MenuItem> options, MenuOptionClickListener<String> onClickListener) {
    for (MenuItem menuItem : options) {
      addOption(menuItem.getOptionName(), menuItem.getKey(), onClickListener);
    }
    return this;
  }

  public void show(FragmentManager fragmentManager) {
    // Returns early while this instance's dialog is already showing, so repeated calls don't add
    // the fragment twice; the fragment tag is the class's canonical name.
    if (getDialog() != null && getDialog().isShowing()) {
      return;
    }
    super.show(fragmentManager, AirtableBottomSheetDialog.class.getCanonicalName());
  }

  public static abstract class MenuOptionClickListener<T> {
    public abstract void onClick(T optionKey);
  }

  private class DialogOption<T> {

    private final String optionText;

    private final T optionKey;

    private final MenuOptionClickListener<T> onClickListener;

    private DialogOption(String optionText, T optionKey, MenuOptionClickListener<T> onClickListener) {
      this.optionText = optionText;
      this.optionKey = optionKey;
      this.onClickListener = onClickListener;
    }

    private String getOptionText() {
      return optionText;
    }

    private MenuOptionClickListener<T> getOnClickListener() {
      return onClickListener;
    }

    private T getOptionKey() {
      return optionKey;
    }
  }
}
