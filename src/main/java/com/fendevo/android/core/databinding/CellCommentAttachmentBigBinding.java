/*
 * Binds the views of the cell_comment_attachment_big layout: a ConstraintLayout root holding a
 * ShapeableImageView thumbnail and an ImageView vidIndicator. Both inflate overloads end in bind.
 * It looks up each child by id and builds the holder only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first id not found. Callers then reach the views
 * through the public final fields and getRoot.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fendevo.android.core.R;

public final class CellCommentAttachmentBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final ImageView vidIndicator;

  private CellCommentAttachmentBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView thumbnail, @NonNull ImageView vidIndicator) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.vidIndicator = vidIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommentAttachmentBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCommentAttachmentBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. attachToRoot stays
    // false so the returned view is the layout's own root rather than the parent, and attaching is
    // then done by hand.
    View root = inflater.inflate(R.layout.cell_comment_attachment_big, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommentAttachmentBigBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.vid_indicator;
      ImageView vidIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vidIndicator == null) {
        break missingId;
      }

      return new CellCommentAttachmentBigBinding((ConstraintLayout) rootView, thumbnail,
          vidIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
