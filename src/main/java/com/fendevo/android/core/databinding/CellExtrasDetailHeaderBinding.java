/*
 * Wraps cell_extras_detail_header: a LinearLayout root and its one required title TextView,
 * resolved by bind after either inflate overload. Its field and id match the label in
 * cell_extras_detail_text, so one id serves both the header and the label views.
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
 * Typed views of cell_extras_detail_header: the title of a group of extras.
 */
public final class CellExtrasDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellExtrasDetailTitle;

  private CellExtrasDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView cellExtrasDetailTitle) {
    this.rootView = rootView;
    this.cellExtrasDetailTitle = cellExtrasDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellExtrasDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellExtrasDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout params from the container. The
    // row is added only when attachToParent is true, which then requires parent.
    View root = inflater.inflate(R.layout.cell_extras_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellExtrasDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cell_extras_detail_title;
      TextView cellExtrasDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellExtrasDetailTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new CellExtrasDetailHeaderBinding((LinearLayout) rootView, cellExtrasDetailTitle);
    }
    // Only the title lookup can fail, so the message always names cell_extras_detail_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
