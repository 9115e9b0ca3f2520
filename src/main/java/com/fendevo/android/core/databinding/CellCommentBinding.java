/*
 * Binds the cell_comment layout, a FrameLayout-rooted cell, to twenty-one typed child references.
 * They cover picture, name, date and text views, like and comment counters, a ViewPager2 of
 * attachments with a DotsIndicator, a RecyclerView of replies with a more-replies row and spinner,
 * and an edit field with a post button and spinner. inflate creates the tree and passes its root
 * to bind, which looks up every child by id in a fixed order. Only when all twenty-one are found
 * does bind construct the holder; otherwise it throws with the first id not found.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.fendevo.android.core.R;
import com.fendevo.android.core.utils.DotsIndicator;

public final class CellCommentBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat actionsContainer;

  @NonNull
  public final AppCompatImageButton btnDelete;

  @NonNull
  public final TextView btnPost;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final LinearLayoutCompat commentsContainer;

  @NonNull
  public final AppCompatImageView commentsIcon;

  @NonNull
  public final TextView commentsValue;

  @NonNull
  public final ConstraintLayout containerAddComment;

  @NonNull
  public final TextView date;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final AppCompatEditText editCommentInner;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final TextView likeValue;

  /**
   * The attachment pager and dotsIndicator are separate fields, and nothing in this class links
   * them, so any caller that wants the dots to follow the pages has to connect them itself.
   */
  @NonNull
  public final ViewPager2 listAttachments;

  @NonNull
  public final RecyclerView listReplies;

  @NonNull
  public final TextView moreReplies;

  /**
   * Typed as plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final View moreRepliesDivider;

  @NonNull
  public final ProgressBar spinnerCommentInner;

  @NonNull
  public final ProgressBar spinnerMore;

  @NonNull
  public final ShapeableImageView userPicture;

  @NonNull
  public final TextView username;

  private CellCommentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat actionsContainer, @NonNull AppCompatImageButton btnDelete,
      @NonNull TextView btnPost, @NonNull TextView commentText,
      @NonNull LinearLayoutCompat commentsContainer, @NonNull AppCompatImageView commentsIcon,
      @NonNull TextView commentsValue, @NonNull ConstraintLayout containerAddComment,
      @NonNull TextView date, @NonNull DotsIndicator dotsIndicator,
      @NonNull AppCompatEditText editCommentInner, @NonNull AppCompatImageView likeIcon,
      @NonNull TextView likeValue, @NonNull ViewPager2 listAttachments,
      @NonNull RecyclerView listReplies, @NonNull TextView moreReplies,
      @NonNull View moreRepliesDivider, @NonNull ProgressBar spinnerCommentInner,
      @NonNull ProgressBar spinnerMore, @NonNull ShapeableImageView userPicture,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.btnDelete = btnDelete;
    this.btnPost = btnPost;
    this.commentText = commentText;
    this.commentsContainer = commentsContainer;
    this.commentsIcon = commentsIcon;
    this.commentsValue = commentsValue;
    this.containerAddComment = containerAddComment;
    this.date = date;
    this.dotsIndicator = dotsIndicator;
    this.editCommentInner = editCommentInner;
    this.likeIcon = likeIcon;
    this.likeValue = likeValue;
    this.listAttachments = listAttachments;
    this.listReplies = listReplies;
    this.moreReplies = moreReplies;
    this.moreRepliesDivider = moreRepliesDivider;
    this.spinnerCommentInner = spinnerCommentInner;
    this.spinnerMore = spinnerMore;
    this.userPicture = userPicture;
    this.username = username;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it to one.
   */
  @NonNull
  public static CellCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. With attachToRoot true, inflate would return the parent,
    // and bind needs the cell's own root.
    View root = inflater.inflate(R.layout.cell_comment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, so each id must sit below the
      // root, not on the root itself.
      id = R.id.actions_container;
      LinearLayoutCompat actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      // Lookup order decides the message. If btn_delete and username are both absent, id holds
      // R.id.btn_delete when the block is left, so that is the name reported.
      id = R.id.btn_delete;
      AppCompatImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_post;
      TextView btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.comments_container;
      LinearLayoutCompat commentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }

      id = R.id.comments_icon;
      AppCompatImageView commentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentsIcon == null) {
        break missingId;
      }

      id = R.id.comments_value;
      TextView commentsValue = ViewBindings.findChildViewById(rootView, id);
      if (commentsValue == null) {
        break missingId;
      }

      id = R.id.container_add_comment;
      ConstraintLayout containerAddComment = ViewBindings.findChildViewById(rootView, id);
      if (containerAddComment == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      // findChildViewById is generic, so this assignment compiles for any declared type. If the
      // layout element is not a DotsIndicator, it fails with a ClassCastException here rather than
      // taking the null branch.
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.edit_comment_inner;
      AppCompatEditText editCommentInner = ViewBindings.findChildViewById(rootView, id);
      if (editCommentInner == null) {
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

      id = R.id.list_attachments;
      ViewPager2 listAttachments = ViewBindings.findChildViewById(rootView, id);
      if (listAttachments == null) {
        break missingId;
      }

      id = R.id.list_replies;
      RecyclerView listReplies = ViewBindings.findChildViewById(rootView, id);
      if (listReplies == null) {
        break missingId;
      }

      id = R.id.more_replies;
      TextView moreReplies = ViewBindings.findChildViewById(rootView, id);
      if (moreReplies == null) {
        break missingId;
      }

      id = R.id.more_replies_divider;
      View moreRepliesDivider = ViewBindings.findChildViewById(rootView, id);
      if (moreRepliesDivider == null) {
        break missingId;
      }

      id = R.id.spinner_comment_inner;
      ProgressBar spinnerCommentInner = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCommentInner == null) {
        break missingId;
      }

      id = R.id.spinner_more;
      ProgressBar spinnerMore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMore == null) {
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

      // Argument order must match the constructor's parameter order. Several neighbours share a
      // type (TextView, ProgressBar, LinearLayoutCompat, AppCompatImageView), so swapping two of
      // them would still compile but bind the wrong views.
      return new CellCommentBinding((FrameLayout) rootView, actionsContainer, btnDelete, btnPost,
          commentText, commentsContainer, commentsIcon, commentsValue, containerAddComment, date,
          dotsIndicator, editCommentInner, likeIcon, likeValue, listAttachments, listReplies,
          moreReplies, moreRepliesDivider, spinnerCommentInner, spinnerMore, userPicture, username);
    }
    // getResourceName turns the int id into its full package:id/name form for the message; for an
    // id these resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
