/*
 * Editable barcode cell that writes user edits back as barcode cell values. init must run first:
 * it fetches the barcode column type provider and gets a cell value callback for the given table,
 * view and column in the active application. It also builds the text watcher. onPermissionsChanged
 * attaches or detaches that watcher and enables or disables the field. onDataChangedFromServer
 * loads server values without sending them back.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.telsavik.airtable.android.core.lib.listeners.DefaultTextWatcher;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.common.ui.views.NoUnderlineEditText;
import com.telsavik.airtable.dagger.ApplicationComponentKt;
import com.telsavik.airtable.model.lib.api.Barcode;
import com.telsavik.airtable.model.lib.api.Column;
import com.telsavik.airtable.model.lib.api.ColumnType;
import com.telsavik.airtable.model.session.MobileSessionManagerInstanceKt;
import com.telsavik.airtable.type.provider.BarcodeColumnTypeProvider;
import com.telsavik.airtable.usersession.OnCellValueSetCallback;

import kotlinx.serialization.json.JsonElement;

public class BarcodeDetailEditText extends NoUnderlineEditText {

  private boolean mCanEdit;
  private String mBarcodeText;
  private String mBarcodeType;
  private BarcodeColumnTypeProvider mProvider;
  private TextWatcher mOnTextChangedListener;
  private OnCellValueSetCallback onCellValueSetCallback;

  public BarcodeDetailEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BarcodeDetailEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * mOnTextChangedListener stays null until this runs, so onPermissionsChanged and
   * removeTextChangedListener rely on init having been called first.
   */
  public void init(String tableId, String viewId, Column column) {
    mProvider = (BarcodeColumnTypeProvider)ApplicationComponentKt.getColumnTypeProvider(
        AirtableApp.Companion.getInstance().getComponent(),
        ColumnType.BARCODE
    );
    String applicationId = MobileSessionManagerInstanceKt.getSessionManager(getContext()).getActiveApplicationId();
    onCellValueSetCallback = mProvider.obtainOnCellValueSetCallback(
        applicationId,
        tableId,
        viewId,
        column.id,
        column.typeOptions,
        column.displayType,
        false,
        null
    );
    mOnTextChangedListener = new DefaultTextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Skips text equal to the last known value, so text set from the server is not sent back:
        // after the server sends 123, setText with 123 returns here, while typing 1234 goes on to
        // the callback.
        if (TextUtils.equals(mBarcodeText, sequence)) {
          return;
        }
        mBarcodeText = String.valueOf(sequence.subSequence(0, sequence.length()));
        // The barcode type is carried over from the last server value and is null if none has
        // arrived yet.
        JsonElement value = mProvider.convertJavaRepresentationToJsonElement(new Barcode(mBarcodeText, mBarcodeType));
        OnCellValueSetCallback.Metadata metadata = new OnCellValueSetCallback.Metadata.Builder().setValue(value).build();
        onCellValueSetCallback.onCellValueSet(metadata);
      }
    };
  }

  public void onDataChangedFromServer(Barcode barcode) {
    // A null barcode leaves the current text and type unchanged.
    if (barcode != null) {
      mBarcodeText = barcode.getText();
      mBarcodeType = barcode.getType();
      setText(mBarcodeText);
    }
  }

  public void onPermissionsChanged(boolean canEdit) {
    mCanEdit = canEdit;
    if (mCanEdit) {
      addTextChangedListener(mOnTextChangedListener);
      this.setEnabled(true);
    } else {
      removeTextChangedListener(mOnTextChangedListener);
      this.setEnabled(false);
    }
  }

  public void removeTextChangedListener() {
    removeTextChangedListener(mOnTextChangedListener);
  }
}
