/*
 * Binds the PIN dialog's completion text, its PinCodeText entry field and its progress spinner.
 * inflate builds the layout and defers to bind. bind requires all three views and a FrameLayout
 * root, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;
import com.fendevo.android.core.auth.pin.PinCodeText;

/**
 * Typed views of dialog_authentication_pin, whose root is a FrameLayout.
 */
public final class DialogAuthenticationPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final PinCodeText pin;

  @NonNull
  public final ProgressBar spinner;

  private DialogAuthenticationPinBinding(@NonNull FrameLayout rootView, @NonNull TextView complete, @NonNull PinCodeText pin, @NonNull ProgressBar spinner) {
    this.rootView = rootView;
    this.complete = complete;
    this.pin = pin;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthenticationPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthenticationPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never adds the view to parent; only the addView below does, so with
    // attachToParent false the caller decides where the root goes.
    View root = inflater.inflate(R.layout.dialog_authentication_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthenticationPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.pin;
      // Assigning the found view to PinCodeText casts it, so a view with id pin of another class
      // throws ClassCastException here.
      PinCodeText pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new DialogAuthenticationPinBinding((FrameLayout) rootView, complete, pin, spinner);
    }
    // Only reached after a break; id then holds the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
