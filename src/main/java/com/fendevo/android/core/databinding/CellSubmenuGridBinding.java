/*
 * Wraps a cell_submenu_grid view tree: a FrameLayout root and one AppCompatImageButton child named
 * thumbnail. The inflate methods inflate the layout and delegate to bind, which requires the
 * thumbnail child to be present.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;

public final class CellSubmenuGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton thumbnail;

  private CellSubmenuGridBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton thumbnail) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSubmenuGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSubmenuGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root comes back instead of parent; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.cell_submenu_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSubmenuGridBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child the block has one exit: a missing thumbnail skips the return
    // and the exception names the thumbnail ID, while a root that is not a FrameLayout fails the
    // cast with ClassCastException.
    missingId: {
      id = R.id.thumbnail;
      AppCompatImageButton thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new CellSubmenuGridBinding((FrameLayout) rootView, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
