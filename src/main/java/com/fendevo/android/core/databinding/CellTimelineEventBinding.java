/*
 * Wraps one cell_timeline_event view tree rooted at a CardView: a user picture, username, date,
 * text and an unread mark, each a final field set in the private constructor. Callers inflate
 * through one of the inflate methods or pass an existing root to bind; either way bind looks up
 * all five children by ID and throws for the first one it cannot find instead of returning a
 * partial holder.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fendevo.android.core.R;

public final class CellTimelineEventBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView timelineDate;

  @NonNull
  public final AppCompatTextView timelineText;

  @NonNull
  public final TextView timelineUsername;

  @NonNull
  public final AppCompatTextView unreadMark;

  @NonNull
  public final ShapeableImageView userPicture;

  private CellTimelineEventBinding(@NonNull CardView rootView, @NonNull TextView timelineDate,
      @NonNull AppCompatTextView timelineText, @NonNull TextView timelineUsername,
      @NonNull AppCompatTextView unreadMark, @NonNull ShapeableImageView userPicture) {
    this.rootView = rootView;
    this.timelineDate = timelineDate;
    this.timelineText = timelineText;
    this.timelineUsername = timelineUsername;
    this.unreadMark = unreadMark;
    this.userPicture = userPicture;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTimelineEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTimelineEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the CardView root as the return value for bind;
    // parent, if given, only supplies layout params, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.cell_timeline_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTimelineEventBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported when several are missing: if both timelineText
    // and unreadMark are absent, id is R.id.timeline_text at the break, so only that one is named.
    missingId: {
      id = R.id.timeline_date;
      TextView timelineDate = ViewBindings.findChildViewById(rootView, id);
      if (timelineDate == null) {
        break missingId;
      }

      id = R.id.timeline_text;
      AppCompatTextView timelineText = ViewBindings.findChildViewById(rootView, id);
      if (timelineText == null) {
        break missingId;
      }

      id = R.id.timeline_username;
      TextView timelineUsername = ViewBindings.findChildViewById(rootView, id);
      if (timelineUsername == null) {
        break missingId;
      }

      id = R.id.unread_mark;
      AppCompatTextView unreadMark = ViewBindings.findChildViewById(rootView, id);
      if (unreadMark == null) {
        break missingId;
      }

      id = R.id.user_picture;
      ShapeableImageView userPicture = ViewBindings.findChildViewById(rootView, id);
      if (userPicture == null) {
        break missingId;
      }

      return new CellTimelineEventBinding((CardView) rootView, timelineDate, timelineText,
          timelineUsername, unreadMark, userPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
