/*
 * Wraps the cell_load_more root, a FrameLayout with no child views exposed, so bind needs no id
 * lookups and only checks and casts the root.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fendevo.android.core.R;

/**
 * Binding for cell_load_more, the spinner row at the end of a paged list.
 */
public final class CellLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CellLoadMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the row is attached by addView when asked.
    View root = inflater.inflate(R.layout.cell_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLoadMoreBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only failure besides the cast. A
    // null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CellLoadMoreBinding((FrameLayout) rootView);
  }
}
