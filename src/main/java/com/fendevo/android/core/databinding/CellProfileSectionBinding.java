/*
 * Wraps one cell_profile_section view tree, exposing its arrow, icon, title, subtitle and text
 * container as final fields set once in the private constructor. Both inflate methods funnel into
 * bind, which finds each child by ID under the root and either builds the holder or throws naming
 * the first child it could not find.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fendevo.android.core.R;

public final class CellProfileSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView arrow;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayoutCompat textContainer;

  @NonNull
  public final TextView title;

  private CellProfileSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView arrow, @NonNull ShapeableImageView icon,
      @NonNull TextView subtitle, @NonNull LinearLayoutCompat textContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.subtitle = subtitle;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProfileSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellProfileSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout root instead of
    // parent, and bind needs that root; parent still supplies the layout params, and the root is
    // then added by hand. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.cell_profile_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProfileSectionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw below with id still holding the ID just tried, so
    // the message names the first missing view: if arrow is found but icon is not, id is
    // R.id.icon.
    missingId: {
      id = R.id.arrow;
      ShapeableImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayoutCompat textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CellProfileSectionBinding((ConstraintLayout) rootView, arrow, icon, subtitle,
          textContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
