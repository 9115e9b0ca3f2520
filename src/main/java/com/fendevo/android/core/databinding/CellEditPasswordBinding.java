/*
 * Binds the cell_edit_password layout: a ConstraintLayout root with a visibility toggle button,
 * error and hint text views and an ExtendedEditText for input. The inflate overloads build the
 * view tree and pass its root to bind. bind finds the four children by id in a fixed order and
 * builds the holder only if all exist; otherwise it throws a NullPointerException naming the first
 * id not found. Nothing here toggles visibility or shows errors; callers do that through the
 * public fields.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;
import com.fendevo.android.core.utils.ExtendedEditText;

public final class CellEditPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnPasswordVisibility;

  @NonNull
  public final TextView editError;

  @NonNull
  public final TextView editHint;

  @NonNull
  public final ExtendedEditText editInput;

  private CellEditPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnPasswordVisibility, @NonNull TextView editError,
      @NonNull TextView editHint, @NonNull ExtendedEditText editInput) {
    this.rootView = rootView;
    this.btnPasswordVisibility = btnPasswordVisibility;
    this.editError = editError;
    this.editHint = editHint;
    this.editInput = editInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching through inflate would return the parent
    // instead of this cell's root, which bind needs.
    View root = inflater.inflate(R.layout.cell_edit_password, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellEditPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_password_visibility;
      AppCompatImageButton btnPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordVisibility == null) {
        break missingId;
      }

      id = R.id.edit_error;
      TextView editError = ViewBindings.findChildViewById(rootView, id);
      if (editError == null) {
        break missingId;
      }

      id = R.id.edit_hint;
      TextView editHint = ViewBindings.findChildViewById(rootView, id);
      if (editHint == null) {
        break missingId;
      }

      id = R.id.edit_input;
      // The generic lookup is cast to ExtendedEditText at this assignment, so a layout element of
      // a different class throws ClassCastException here instead of taking the null branch.
      ExtendedEditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      return new CellEditPasswordBinding((ConstraintLayout) rootView, btnPasswordVisibility,
          editError, editHint, editInput);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
