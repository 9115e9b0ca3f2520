/*
 * Wraps a cell_extras_detail_text row: a LinearLayout root with two required TextViews, the label
 * and its value. bind looks up the title before the value and throws a NullPointerException naming
 * the first one that is absent. The label uses the same id as the header row in
 * CellExtrasDetailHeaderBinding.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;

/**
 * Typed views of cell_extras_detail_text: an extra's label and value.
 */
public final class CellExtrasDetailTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellExtrasDetailTitle;

  @NonNull
  public final TextView cellExtrasDetailValue;

  private CellExtrasDetailTextBinding(@NonNull LinearLayout rootView, @NonNull TextView cellExtrasDetailTitle, @NonNull TextView cellExtrasDetailValue) {
    this.rootView = rootView;
    this.cellExtrasDetailTitle = cellExtrasDetailTitle;
    this.cellExtrasDetailValue = cellExtrasDetailValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellExtrasDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellExtrasDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attachment happens in the addView below, never inside
    // the inflater.
    View root = inflater.inflate(R.layout.cell_extras_detail_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellExtrasDetailTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With both views missing, the error names cell_extras_detail_title, since the value lookup
      // is never reached.
      id = R.id.cell_extras_detail_title;
      TextView cellExtrasDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellExtrasDetailTitle == null) {
        break missingId;
      }

      id = R.id.cell_extras_detail_value;
      TextView cellExtrasDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (cellExtrasDetailValue == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new CellExtrasDetailTextBinding((LinearLayout) rootView, cellExtrasDetailTitle, cellExtrasDetailValue);
    }
    // id holds whichever of the two lookups broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
