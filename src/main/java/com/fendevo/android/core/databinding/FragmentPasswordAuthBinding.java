/*
 * Binds the fragment_password_auth layout: a ConstraintLayout root holding a password-entry group
 * with input, hint, error text, a visibility toggle and a next control. inflate creates the tree,
 * and bind looks up six ids in order and calls the constructor only if all are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;
import com.fendevo.android.core.utils.ExtendedEditText;

public final class FragmentPasswordAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so callers get layout methods here rather than Button's.
   */
  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final AppCompatImageButton btnPasswordVisibility;

  @NonNull
  public final ConstraintLayout currentPasswordEdit;

  @NonNull
  public final TextView editError;

  @NonNull
  public final TextView editHint;

  /**
   * Typed as the app's own ExtendedEditText. A view with this id of any other class fails bind
   * with ClassCastException.
   */
  @NonNull
  public final ExtendedEditText editInput;

  private FragmentPasswordAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnNext, @NonNull AppCompatImageButton btnPasswordVisibility,
      @NonNull ConstraintLayout currentPasswordEdit, @NonNull TextView editError,
      @NonNull TextView editHint, @NonNull ExtendedEditText editInput) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPasswordVisibility = btnPasswordVisibility;
    this.currentPasswordEdit = currentPasswordEdit;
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
  public static FragmentPasswordAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView only when asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_password_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it names the view that was missing. For
    // example, if edit_hint is absent, the message names edit_hint, and edit_input is never
    // searched.
    missingId: {
      id = R.id.btn_next;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_password_visibility;
      AppCompatImageButton btnPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordVisibility == null) {
        break missingId;
      }

      id = R.id.current_password_edit;
      ConstraintLayout currentPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEdit == null) {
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
      ExtendedEditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point. The root must be a ConstraintLayout for the
      // cast to pass.
      return new FragmentPasswordAuthBinding((ConstraintLayout) rootView, btnNext,
          btnPasswordVisibility, currentPasswordEdit, editError, editHint, editInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
