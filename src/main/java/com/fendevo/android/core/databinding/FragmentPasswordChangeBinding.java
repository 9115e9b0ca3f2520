/*
 * Binds the fragment_password_change layout. It has three PasswordEdit inputs, a forgot-password
 * button and five LinearLayoutCompat rows, under a FrameLayout root. inflate builds the tree and
 * hands it to bind. bind searches the nine ids in a fixed order and builds the binding only when
 * all are present, so no public field is ever null. The first absent id in that order is reported
 * through a NullPointerException carrying its resource name. The same R.id.current_password_edit
 * is bound in FragmentPasswordAuthBinding as a ConstraintLayout, but here as a PasswordEdit: each
 * binding types an id by the view in its own layout.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;
import com.fendevo.android.core.views.PasswordEdit;

public final class FragmentPasswordChangeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the root element to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnForgotPassword;

  /**
   * confirm_password_edit, current_password_edit and new_password_edit are all PasswordEdit. A
   * view with one of these ids but another class makes bind throw ClassCastException.
   */
  @NonNull
  public final PasswordEdit confirmPasswordEdit;

  @NonNull
  public final PasswordEdit currentPasswordEdit;

  @NonNull
  public final PasswordEdit newPasswordEdit;

  /**
   * The five rows are typed as LinearLayoutCompat containers, not text views. Reaching text inside
   * them goes through their children.
   */
  @NonNull
  public final LinearLayoutCompat tvCharacters;

  @NonNull
  public final LinearLayoutCompat tvLowercase;

  @NonNull
  public final LinearLayoutCompat tvNotSame;

  @NonNull
  public final LinearLayoutCompat tvNumber;

  @NonNull
  public final LinearLayoutCompat tvUppercase;

  /**
   * Called only from bind, after all nine lookups have produced non-null views.
   */
  private FragmentPasswordChangeBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnForgotPassword, @NonNull PasswordEdit confirmPasswordEdit,
      @NonNull PasswordEdit currentPasswordEdit, @NonNull PasswordEdit newPasswordEdit,
      @NonNull LinearLayoutCompat tvCharacters, @NonNull LinearLayoutCompat tvLowercase,
      @NonNull LinearLayoutCompat tvNotSame, @NonNull LinearLayoutCompat tvNumber,
      @NonNull LinearLayoutCompat tvUppercase) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.currentPasswordEdit = currentPasswordEdit;
    this.newPasswordEdit = newPasswordEdit;
    this.tvCharacters = tvCharacters;
    this.tvLowercase = tvLowercase;
    this.tvNotSame = tvNotSame;
    this.tvNumber = tvNumber;
    this.tvUppercase = tvUppercase;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so layout parameters that depend on a parent
    // are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView does it and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records id before searching, so a break leaves the id that failed. For example, if
    // tv_number is missing, the message names tv_number and tv_uppercase is never looked up.
    missingId: {
      id = R.id.btn_forgot_password;
      Button btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password_edit;
      PasswordEdit confirmPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEdit == null) {
        break missingId;
      }

      id = R.id.current_password_edit;
      // Cast to PasswordEdit by assignment, even though this id denotes a ConstraintLayout in the
      // password-auth layout. Each binding checks it only against its own layout.
      PasswordEdit currentPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEdit == null) {
        break missingId;
      }

      id = R.id.new_password_edit;
      PasswordEdit newPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEdit == null) {
        break missingId;
      }

      id = R.id.tv_characters;
      LinearLayoutCompat tvCharacters = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacters == null) {
        break missingId;
      }

      id = R.id.tv_lowercase;
      LinearLayoutCompat tvLowercase = ViewBindings.findChildViewById(rootView, id);
      if (tvLowercase == null) {
        break missingId;
      }

      id = R.id.tv_not_same;
      LinearLayoutCompat tvNotSame = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSame == null) {
        break missingId;
      }

      id = R.id.tv_number;
      LinearLayoutCompat tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_uppercase;
      LinearLayoutCompat tvUppercase = ViewBindings.findChildViewById(rootView, id);
      if (tvUppercase == null) {
        break missingId;
      }

      // This is reached once all nine views are found. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentPasswordChangeBinding((FrameLayout) rootView, btnForgotPassword,
          confirmPasswordEdit, currentPasswordEdit, newPasswordEdit, tvCharacters, tvLowercase,
          tvNotSame, tvNumber, tvUppercase);
    }
    // The int id is turned into its package:type/entry resource name so the exception text says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
