/*
 * Wraps one cell_timeline_social view tree rooted at a CardView: a feature image with a video
 * indicator, the user picture and username, a date, text and an unread mark, held as final fields
 * set once in the private constructor. The inflate methods inflate the layout and hand its root to
 * bind, which resolves the seven children by ID in a fixed order and throws for the first one
 * absent rather than building a holder with gaps.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fendevo.android.core.R;

public final class CellTimelineSocialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView featureImg;

  @NonNull
  public final ShapeableImageView indicatorVideo;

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

  private CellTimelineSocialBinding(@NonNull CardView rootView, @NonNull ImageView featureImg,
      @NonNull ShapeableImageView indicatorVideo, @NonNull TextView timelineDate,
      @NonNull AppCompatTextView timelineText, @NonNull TextView timelineUsername,
      @NonNull AppCompatTextView unreadMark, @NonNull ShapeableImageView userPicture) {
    this.rootView = rootView;
    this.featureImg = featureImg;
    this.indicatorVideo = indicatorVideo;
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
  public static CellTimelineSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTimelineSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated CardView as the result, and bind needs it; when
    // attachToParent is true the root is then added to parent, so parent cannot be null in that
    // case.
    View root = inflater.inflate(R.layout.cell_timeline_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTimelineSocialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the ID of the missing
    // view for the message. Example: featureImg and indicatorVideo are found but timelineDate is
    // null, so the exception names timeline_date and the later four lookups never run.
    missingId: {
      id = R.id.feature_img;
      ImageView featureImg = ViewBindings.findChildViewById(rootView, id);
      if (featureImg == null) {
        break missingId;
      }

      id = R.id.indicator_video;
      ShapeableImageView indicatorVideo = ViewBindings.findChildViewById(rootView, id);
      if (indicatorVideo == null) {
        break missingId;
      }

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

      return new CellTimelineSocialBinding((CardView) rootView, featureImg, indicatorVideo,
          timelineDate, timelineText, timelineUsername, unreadMark, userPicture);
    }
    // getResourceName converts the numeric ID to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
