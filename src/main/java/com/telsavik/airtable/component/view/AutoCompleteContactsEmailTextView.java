/*
 * Email field that suggests addresses from the device contacts once autocomplete is enabled.
 * setAutocompletePermissionGranted(true) installs a SimpleCursorAdapter whose filter query
 * provider searches contact emails. It also adds a text watcher that stores the typed text in
 * mSearchString, which that provider reads to build its LIKE patterns. Suggestions show the
 * contact name with the email, and choosing one puts only the email in the field. Passing false
 * removes both the adapter and the watcher, so no contacts are queried.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class AutoCompleteContactsEmailTextView extends AppCompatAutoCompleteTextView {

  /**
   * This is the projection ContactsEmailFilterQueryProvider passes to its query; the adapter and
   * the converters look columns up by name, not by position.
   */
  static final String[] CONTACTS_PROJECTION = new String[]{
      "_id",
      "lookup",
      "display_name",
      "data1",
  };

  private static final String CONTACTS_SELECTION = "display_name LIKE ? OR data1 LIKE ?";

  /**
   * Reused by the filter query provider for the two LIKE placeholders on each query, so its length
   * must stay two.
   */
  final String[] mSelectionArgs = new String[]{"", ""};

  String mSearchString;

  private final TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      //Empty
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      mSearchString = String.valueOf(s);
      if (!TextUtils.isEmpty(mSearchString)) {
        SimpleCursorAdapter adapter = (SimpleCursorAdapter) AutoCompleteContactsEmailTextView.this.getAdapter();
        // Runs the query synchronously on the calling thread, despite the method's name. The
        // adapter's filter runs its own query for the suggestions, so this cursor is closed here.
        Cursor cursor = adapter.runQueryOnBackgroundThread(mSearchString);
        if (cursor != null) {
          cursor.close();
        }
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
      //Empty
    }
  };

  public AutoCompleteContactsEmailTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private SimpleCursorAdapter createCursorAdapter() {
    SimpleCursorAdapter adapter = (SimpleCursorAdapter) getAdapter();
    adapter = new SimpleCursorAdapter(getContext(), android.R.layout.simple_list_item_1, null,
        new String[]{"display_name"}, new int[]{android.R.id.text1}, 0);

    adapter.setCursorToStringConverter(new SimpleCursorAdapter.CursorToStringConverter() {

      @Override
      public CharSequence convertToString(Cursor cursor) {
        // When a suggestion is picked, the field receives only the email column, or an empty
        // string if the cursor lacks that column.
        CharSequence str = "";
        int index = cursor.getColumnIndex("data1");
        if (index >= 0) {
          str = cursor.getString(index);
        }
        return str;
      }
    });

    adapter.setFilterQueryProvider(new ContactsEmailFilterQueryProvider(this));

    adapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
      @Override
      public boolean setViewValue(View view, Cursor cursor, int i) {
        // Each row reads as the display name followed by the email in angle brackets; returning
        // true tells the adapter the view is already bound.
        int displayNameColumn = cursor.getColumnIndex("display_name");
        int emailColumn = cursor.getColumnIndex("data1");
        String textToSet = "";
        if (displayNameColumn >= 0) {
          textToSet += cursor.getString(displayNameColumn);
        }
        if (emailColumn >= 0) {
          textToSet += " <" + cursor.getString(emailColumn) + ">";
        }
        ((TextView) view).setText(textToSet);
        return true;
      }
    });

    return adapter;
  }

  public void setAutocompletePermissionGranted(boolean permissionGranted) {
    if (permissionGranted) {
      setAdapter(createCursorAdapter());
      addTextChangedListener(textWatcher);
    } else {
      setAdapter(null);
      removeTextChangedListener(textWatcher);
    }
  }
}
