/*
 * Binds a cell_message_bar row: a ConstraintLayout root with a background image, a pin image and
 * the title text, each required. Both inflate overloads end in bind, which looks up background,
 * pin and title in that order. It builds the binding only when all three are found.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;

/**
 * Binding for cell_message_bar: a coloured bar with the message title.
 */
public final class CellMessageBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final TextView title;

  private CellMessageBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background, @NonNull ImageView pin, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.pin = pin;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMessageBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there are no container layout params and no attachment; the root is returned
    // free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMessageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the addView below rather than to the inflater, so a true flag with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.cell_message_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMessageBarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new CellMessageBarBinding((ConstraintLayout) rootView, background, pin, title);
    }
    // Example: a layout with background but no pin breaks with id set to R.id.pin, so the message
    // names pin and title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
