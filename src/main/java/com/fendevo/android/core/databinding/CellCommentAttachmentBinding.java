/*
 * Binds the cell_comment_attachment layout: a ConstraintLayout root with a delete button, a
 * thumbnail and a video indicator, the same shape as the big attachment cell plus btnDelete.
 * inflate builds the view tree and hands its root to bind. bind resolves the three children in a
 * fixed order and either returns a holder of final references or throws naming the first absent
 * id.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fendevo.android.core.R;

public final class CellCommentAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnDelete;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final ImageView vidIndicator;

  private CellCommentAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnDelete, @NonNull ShapeableImageView thumbnail,
      @NonNull ImageView vidIndicator) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.thumbnail = thumbnail;
    this.vidIndicator = vidIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommentAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCommentAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToRoot true the inflater would
    // return the parent instead of the new root, so attaching waits until afterwards.
    View root = inflater.inflate(R.layout.cell_comment_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommentAttachmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if btn_delete and thumbnail were both absent the message
      // would name btn_delete, the first one checked.
      id = R.id.btn_delete;
      AppCompatImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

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

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new CellCommentAttachmentBinding((ConstraintLayout) rootView, btnDelete, thumbnail,
          vidIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
