/*
 * Wraps a cell_singeline layout whose root is itself the only bound view, a TextView returned by
 * getRoot; bind performs no child lookups.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fendevo.android.core.R;

public final class CellSingelineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CellSingelineBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSingelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSingelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated TextView rather than parent because attachToRoot is false; it is added
    // to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_singeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSingelineBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is what rejects a null root; a null would
    // otherwise pass the cast and yield a holder whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CellSingelineBinding((TextView) rootView);
  }
}
