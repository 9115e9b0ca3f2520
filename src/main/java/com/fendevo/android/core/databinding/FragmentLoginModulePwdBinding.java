/*
 * Binds the fragment_login_module_pwd layout: two text inputs, a remember switch with its label, a
 * submit button, a forgot button, a progress spinner and two image buttons. inflate creates the
 * tree and bind resolves the nine ids in a fixed order before building the binding, so every
 * public field is non-null. A missing id aborts with a NullPointerException that carries that id's
 * resource name. Nothing else is stored, so reading or changing what the user typed goes through
 * the EditText fields directly.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;

public final class FragmentLoginModulePwdBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind's cast requires the layout's root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnFastAuth;

  @NonNull
  public final AppCompatImageButton btnPasswordVisibility;

  @NonNull
  public final Button forgot;

  @NonNull
  public final TextView labelRemember;

  @NonNull
  public final EditText password;

  @NonNull
  public final SwitchCompat remember;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText username;

  /**
   * Private, so instances come only from bind after all nine lookups return non-null.
   */
  private FragmentLoginModulePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnFastAuth,
      @NonNull AppCompatImageButton btnPasswordVisibility, @NonNull Button forgot,
      @NonNull TextView labelRemember, @NonNull EditText password, @NonNull SwitchCompat remember,
      @NonNull ProgressBar spinner, @NonNull Button submit, @NonNull EditText username) {
    this.rootView = rootView;
    this.btnFastAuth = btnFastAuth;
    this.btnPasswordVisibility = btnPasswordVisibility;
    this.forgot = forgot;
    this.labelRemember = labelRemember;
    this.password = password;
    this.remember = remember;
    this.spinner = spinner;
    this.submit = submit;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginModulePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginModulePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the parent is used only to build layout parameters. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_login_module_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginModulePwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed check breaks out with id still set to the id just searched. For example, if
    // username alone is missing, id is R.id.username when the message is built.
    missingId: {
      id = R.id.btn_fast_auth;
      AppCompatImageButton btnFastAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnFastAuth == null) {
        break missingId;
      }

      id = R.id.btn_password_visibility;
      AppCompatImageButton btnPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordVisibility == null) {
        break missingId;
      }

      id = R.id.forgot;
      Button forgot = ViewBindings.findChildViewById(rootView, id);
      if (forgot == null) {
        break missingId;
      }

      id = R.id.label_remember;
      TextView labelRemember = ViewBindings.findChildViewById(rootView, id);
      if (labelRemember == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.remember;
      // The lookup result is cast to the variable's type, so a view with the remember id that is
      // not a SwitchCompat throws ClassCastException instead of reaching the missing-id message.
      SwitchCompat remember = ViewBindings.findChildViewById(rootView, id);
      if (remember == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeed. The cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentLoginModulePwdBinding((ConstraintLayout) rootView, btnFastAuth,
          btnPasswordVisibility, forgot, labelRemember, password, remember, spinner, submit,
          username);
    }
    // getResourceName gives the package:type/entry form of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
