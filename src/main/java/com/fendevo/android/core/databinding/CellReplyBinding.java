/*
 * Wraps one cell_reply view tree: the user picture, username, date, comment text, like icon and
 * count, and a delete button, each held as a final field set by the private constructor. bind
 * resolves those seven children by ID under a ConstraintLayout root and either returns a complete
 * holder or throws for the first missing one; the inflate methods only inflate the layout and hand
 * its root to bind.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fendevo.android.core.R;

public final class CellReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnDelete;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView date;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final TextView likeValue;

  @NonNull
  public final ShapeableImageView userPicture;

  @NonNull
  public final TextView username;

  private CellReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnDelete, @NonNull TextView commentText,
      @NonNull TextView date, @NonNull AppCompatImageView likeIcon, @NonNull TextView likeValue,
      @NonNull ShapeableImageView userPicture, @NonNull TextView username) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.commentText = commentText;
    this.date = date;
    this.likeIcon = likeIcon;
    this.likeValue = likeValue;
    this.userPicture = userPicture;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, rather than attachToParent, keeps the return value as the inflated root;
    // when attachToParent is true the root is added to parent afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.cell_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID in id before searching, so a break leaves id pointing at the view
    // that was not found. For example, with btnDelete, commentText and date found but likeIcon
    // missing, the throw reports the like_icon resource name.
    missingId: {
      id = R.id.btn_delete;
      AppCompatImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.like_icon;
      AppCompatImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_value;
      TextView likeValue = ViewBindings.findChildViewById(rootView, id);
      if (likeValue == null) {
        break missingId;
      }

      id = R.id.user_picture;
      ShapeableImageView userPicture = ViewBindings.findChildViewById(rootView, id);
      if (userPicture == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new CellReplyBinding((ConstraintLayout) rootView, btnDelete, commentText, date,
          likeIcon, likeValue, userPicture, username);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
