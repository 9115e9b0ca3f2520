/*
 * Binds the cell_edit_profile_value layout: a ConstraintLayout root with an ExtendedEditText and a
 * hint TextView. inflate builds the tree and bind resolves profile_edit, then profile_edit_hint,
 * below the root. It constructs the holder only once both are found and otherwise throws with the
 * first id missing.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;
import com.fendevo.android.core.utils.ExtendedEditText;

public final class CellEditProfileValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedEditText profileEdit;

  @NonNull
  public final TextView profileEditHint;

  /**
   * Private, so every instance comes from bind with both references checked non-null.
   */
  private CellEditProfileValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedEditText profileEdit, @NonNull TextView profileEditHint) {
    this.rootView = rootView;
    this.profileEdit = profileEdit;
    this.profileEditHint = profileEditHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellEditProfileValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellEditProfileValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attaching is deferred so the returned view is the cell's
    // root, not the parent.
    View root = inflater.inflate(R.layout.cell_edit_profile_value, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellEditProfileValueBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.profile_edit;
      ExtendedEditText profileEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileEdit == null) {
        break missingId;
      }

      id = R.id.profile_edit_hint;
      TextView profileEditHint = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHint == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; another root type
      // fails with a ClassCastException.
      return new CellEditProfileValueBinding((ConstraintLayout) rootView, profileEdit,
          profileEditHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
