/*
 * Binds one cell_event row, holding a FrameLayout header and its title beside the day icon, day
 * text, title, subtitle and push icon as final fields. Both inflate overloads delegate to bind,
 * which resolves the seven children in a fixed order. It returns a binding only when every lookup
 * succeeds. The header views use the same ids as in cell_location, so headerContainer and
 * headerTitle are read the same way on both bindings.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;

/**
 * Binding for cell_event: the month header, the day icon with its number, title, time and push icon.
 */
public final class CellEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView eventDayIcon;

  @NonNull
  public final TextView eventDayText;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView pushIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private CellEventBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView eventDayIcon, @NonNull TextView eventDayText, @NonNull FrameLayout headerContainer, @NonNull TextView headerTitle, @NonNull ImageView pushIcon, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.eventDayIcon = eventDayIcon;
    this.eventDayText = eventDayText;
    this.headerContainer = headerContainer;
    this.headerTitle = headerTitle;
    this.pushIcon = pushIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The three-argument inflate keeps attaching out of the inflater's hands: parent only shapes
    // layout params. addView below attaches only on request, and it throws on a null parent.
    View root = inflater.inflate(R.layout.cell_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellEventBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so the first absent view decides the message. Example: if
      // event_day_icon, event_day_text and header_container resolve but header_title does not, id
      // is R.id.header_title when the break runs, and the remaining three views are never
      // searched.
      id = R.id.event_day_icon;
      ImageView eventDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventDayIcon == null) {
        break missingId;
      }

      id = R.id.event_day_text;
      TextView eventDayText = ViewBindings.findChildViewById(rootView, id);
      if (eventDayText == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.push_icon;
      ImageView pushIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all seven lookups return non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new CellEventBinding((ConstraintLayout) rootView, eventDayIcon, eventDayText, headerContainer, headerTitle, pushIcon, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
