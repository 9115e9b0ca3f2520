/*
 * Wraps one cell_timeline_message view tree rooted at a CardView: a feature image plus
 * AppCompatTextView children for title, author, date, text and an unread mark. All six are final
 * fields fixed in the private constructor. bind is the single place that resolves them by ID under
 * the root, and both inflate methods end there, so every holder returned has all six views or no
 * holder is returned at all.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;

public final class CellTimelineMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView featureImg;

  @NonNull
  public final AppCompatTextView timelineAuthor;

  @NonNull
  public final AppCompatTextView timelineDate;

  @NonNull
  public final AppCompatTextView timelineText;

  @NonNull
  public final AppCompatTextView timelineTitle;

  @NonNull
  public final AppCompatTextView unreadMark;

  private CellTimelineMessageBinding(@NonNull CardView rootView, @NonNull ImageView featureImg,
      @NonNull AppCompatTextView timelineAuthor, @NonNull AppCompatTextView timelineDate,
      @NonNull AppCompatTextView timelineText, @NonNull AppCompatTextView timelineTitle,
      @NonNull AppCompatTextView unreadMark) {
    this.rootView = rootView;
    this.featureImg = featureImg;
    this.timelineAuthor = timelineAuthor;
    this.timelineDate = timelineDate;
    this.timelineText = timelineText;
    this.timelineTitle = timelineTitle;
    this.unreadMark = unreadMark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTimelineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTimelineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the CardView itself rather than parent; the
    // addView below attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_timeline_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTimelineMessageBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw, skipping the remaining lookups and the
    // constructor, while id keeps the ID being searched. Example: feature_img and timeline_author
    // are found but timeline_date is not, so the exception names timeline_date and timelineText is
    // never looked up.
    missingId: {
      id = R.id.feature_img;
      ImageView featureImg = ViewBindings.findChildViewById(rootView, id);
      if (featureImg == null) {
        break missingId;
      }

      id = R.id.timeline_author;
      AppCompatTextView timelineAuthor = ViewBindings.findChildViewById(rootView, id);
      if (timelineAuthor == null) {
        break missingId;
      }

      id = R.id.timeline_date;
      AppCompatTextView timelineDate = ViewBindings.findChildViewById(rootView, id);
      if (timelineDate == null) {
        break missingId;
      }

      id = R.id.timeline_text;
      AppCompatTextView timelineText = ViewBindings.findChildViewById(rootView, id);
      if (timelineText == null) {
        break missingId;
      }

      id = R.id.timeline_title;
      AppCompatTextView timelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (timelineTitle == null) {
        break missingId;
      }

      id = R.id.unread_mark;
      AppCompatTextView unreadMark = ViewBindings.findChildViewById(rootView, id);
      if (unreadMark == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; otherwise ClassCastException is
      // thrown after all children were found.
      return new CellTimelineMessageBinding((CardView) rootView, featureImg, timelineAuthor,
          timelineDate, timelineText, timelineTitle, unreadMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
