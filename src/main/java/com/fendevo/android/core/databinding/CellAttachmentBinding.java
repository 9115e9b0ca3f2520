/*
 * Binds one cell_attachment row: inflate builds the view tree, and bind resolves the image, name
 * and badge views by id into final fields. Lookups run in the order attachment_img,
 * attachment_name, vid_indicator. The first one that returns null decides which id the thrown
 * NullPointerException names, and no binding is built in that case.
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
 * Binding for cell_attachment: the attachment's thumbnail or type icon, its file name and the video badge.
 */
public final class CellAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachmentImg;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final ImageView vidIndicator;

  private CellAttachmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView attachmentImg, @NonNull TextView attachmentName, @NonNull ImageView vidIndicator) {
    this.rootView = rootView;
    this.attachmentImg = attachmentImg;
    this.attachmentName = attachmentName;
    this.vidIndicator = vidIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have no container to resolve against, and the
    // row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the manual addView below is what attaches
    // the row, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.cell_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAttachmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.attachment_img;
      ImageView attachmentImg = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImg == null) {
        break missingId;
      }

      id = R.id.attachment_name;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.vid_indicator;
      ImageView vidIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vidIndicator == null) {
        break missingId;
      }

      return new CellAttachmentBinding((ConstraintLayout) rootView, attachmentImg, attachmentName, vidIndicator);
    }
    // Reached only after a break, with id still holding the id whose lookup failed. Example: if
    // attachment_img is present but attachment_name is missing, the message names attachment_name
    // and vid_indicator is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
