/*
 * Binds a cell_message_big row: a ConstraintLayout root holding date and title texts, pin and
 * thumbnail images, and a plain View for shadow. Both inflate overloads delegate to bind. bind
 * resolves the five children in the order date, pin, shadow, thumbnail, title. It then either
 * returns the binding or throws a NullPointerException naming the first missing id. The pin,
 * thumbnail and title ids are shared with CellMessageBinding, and pin and title with
 * CellMessageBarBinding.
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
 * Binding for cell_message_big: the feature image with a shadow under the title and date.
 */
public final class CellMessageBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView pin;

  @NonNull
  public final View shadow;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private CellMessageBigBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date, @NonNull ImageView pin, @NonNull View shadow, @NonNull ImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.pin = pin;
    this.shadow = shadow;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMessageBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMessageBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params. Attaching waits for the addView below, which fails
    // if parent is null.
    View root = inflater.inflate(R.layout.cell_message_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMessageBigBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      // shadow is looked up as a plain View, so any view type with this id satisfies the check.
      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root other than a ConstraintLayout throws
      // ClassCastException.
      return new CellMessageBigBinding((ConstraintLayout) rootView, date, pin, shadow, thumbnail, title);
    }
    // id holds the failing lookup, for example R.id.thumbnail when date, pin and shadow were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
