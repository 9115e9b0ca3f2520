/*
 * Wraps one cell_profile_section_switch view tree: an icon, a title and subtitle inside a text
 * container, and a SwitchCompat named notificationToggle, all final fields fixed in the private
 * constructor. The inflate methods inflate the layout and pass its root to bind, which resolves
 * every child by ID and refuses to build a partial holder.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fendevo.android.core.R;

public final class CellProfileSectionSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final SwitchCompat notificationToggle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayoutCompat textContainer;

  @NonNull
  public final TextView title;

  private CellProfileSectionSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView icon, @NonNull SwitchCompat notificationToggle,
      @NonNull TextView subtitle, @NonNull LinearLayoutCompat textContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.notificationToggle = notificationToggle;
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
  public static CellProfileSectionSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellProfileSectionSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not parent; parent is used only
    // for layout params, and the addView below does the attaching. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.cell_profile_section_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProfileSectionSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null; breaking out of the block skips the
    // return, and id tells the throw which view was missing. With icon and notificationToggle
    // present but subtitle absent, the exception names the subtitle resource.
    missingId: {
      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notification_toggle;
      SwitchCompat notificationToggle = ViewBindings.findChildViewById(rootView, id);
      if (notificationToggle == null) {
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

      // The root itself must be a ConstraintLayout; a different root type makes this cast throw
      // ClassCastException even though every child was found.
      return new CellProfileSectionSwitchBinding((ConstraintLayout) rootView, icon,
          notificationToggle, subtitle, textContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
