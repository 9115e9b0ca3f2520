/*
 * Binds the PIN login screen: a back button, the user name text, the PinCodeText entry and a
 * progress spinner. inflate creates the layout and passes its root to bind. bind finds back, pin,
 * spinner and username in that order. It builds the binding only when all are present and the root
 * is a LinearLayout, and otherwise throws, naming the first missing id.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;
import com.fendevo.android.core.auth.pin.PinCodeText;

/**
 * Typed views of fragment_login_module_pin, whose root is a LinearLayout.
 */
public final class FragmentLoginModulePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final PinCodeText pin;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TextView username;

  private FragmentLoginModulePinBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back, @NonNull PinCodeText pin, @NonNull ProgressBar spinner, @NonNull TextView username) {
    this.rootView = rootView;
    this.back = back;
    this.pin = pin;
    this.spinner = spinner;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginModulePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginModulePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_module_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginModulePinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.pin;
      // Assigning the found view to PinCodeText casts it, so a view with id pin of another class
      // fails here with ClassCastException rather than later.
      PinCodeText pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new FragmentLoginModulePinBinding((LinearLayout) rootView, back, pin, spinner, username);
    }
    // id holds the lookup that failed, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
