/*
 * Binds the social detail screen's views to typed fields: the author row, date, attachment pager
 * with its dots indicator, like and comment counters, replies list, add-comment box and spinners.
 * inflate builds the layout and passes its root to bind. bind resolves twenty-four ids in
 * alphabetical field order and returns only when every one is found. One id, empty_view, is not
 * kept as a view. Instead it is wrapped by ViewLceBinding.bind, so the field holds a nested
 * binding. A missing view ends bind with a NullPointerException that names the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.fendevo.android.core.R;
import com.fendevo.android.core.utils.DotsIndicator;

public final class FragmentSocialDetailBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot. The cast in bind fixes it to FrameLayout, so a
   * layout whose root is a different class cannot be bound here.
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
  public final CardView cardAddComment;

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

  /**
   * Holds the binding of the included layout rather than the included view, so that layout's
   * children are reached through emptyView and its own getRoot.
   */
  @NonNull
  public final ViewLceBinding emptyView;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final TextView likeValue;

  @NonNull
  public final ViewPager2 listAttachments;

  @NonNull
  public final RecyclerView listReplies;

  @NonNull
  public final TextView moreReplies;

  /**
   * Declared as a plain View, so any view class at that id is accepted and no ClassCastException
   * can arise for it.
   */
  @NonNull
  public final View moreRepliesDivider;

  @NonNull
  public final NestedScrollView nestedScrollContainer;

  @NonNull
  public final ProgressBar spinnerCommentInner;

  @NonNull
  public final ProgressBar spinnerMore;

  @NonNull
  public final ShapeableImageView userPicture;

  @NonNull
  public final TextView username;

  /**
   * Takes views that are already resolved. Only bind calls it, after every lookup has succeeded,
   * so no argument is null.
   */
  private FragmentSocialDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat actionsContainer, @NonNull AppCompatImageButton btnDelete,
      @NonNull TextView btnPost, @NonNull CardView cardAddComment, @NonNull TextView commentText,
      @NonNull LinearLayoutCompat commentsContainer, @NonNull AppCompatImageView commentsIcon,
      @NonNull TextView commentsValue, @NonNull ConstraintLayout containerAddComment,
      @NonNull TextView date, @NonNull DotsIndicator dotsIndicator,
      @NonNull AppCompatEditText editCommentInner, @NonNull ViewLceBinding emptyView,
      @NonNull AppCompatImageView likeIcon, @NonNull TextView likeValue,
      @NonNull ViewPager2 listAttachments, @NonNull RecyclerView listReplies,
      @NonNull TextView moreReplies, @NonNull View moreRepliesDivider,
      @NonNull NestedScrollView nestedScrollContainer, @NonNull ProgressBar spinnerCommentInner,
      @NonNull ProgressBar spinnerMore, @NonNull ShapeableImageView userPicture,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.btnDelete = btnDelete;
    this.btnPost = btnPost;
    this.cardAddComment = cardAddComment;
    this.commentText = commentText;
    this.commentsContainer = commentsContainer;
    this.commentsIcon = commentsIcon;
    this.commentsValue = commentsValue;
    this.containerAddComment = containerAddComment;
    this.date = date;
    this.dotsIndicator = dotsIndicator;
    this.editCommentInner = editCommentInner;
    this.emptyView = emptyView;
    this.likeIcon = likeIcon;
    this.likeValue = likeValue;
    this.listAttachments = listAttachments;
    this.listReplies = listReplies;
    this.moreReplies = moreReplies;
    this.moreRepliesDivider = moreRepliesDivider;
    this.nestedScrollContainer = nestedScrollContainer;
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

  @NonNull
  public static FragmentSocialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout attributes therefore wait until other code places
    // the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added below when attachToParent is true,
    // which makes a non-null parent a precondition in that case.
    View root = inflater.inflate(R.layout.fragment_social_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block acts as a single failure exit: each null result breaks out with id still
    // set to the id that failed. The typed assignments also act as class checks. A view of the
    // wrong class, for example something other than a DotsIndicator at dots_indicator, throws
    // ClassCastException at its assignment rather than reaching the missing-id message.
    missingId: {
      id = R.id.actions_container;
      LinearLayoutCompat actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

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

      id = R.id.card_add_comment;
      CardView cardAddComment = ViewBindings.findChildViewById(rootView, id);
      if (cardAddComment == null) {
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
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.edit_comment_inner;
      AppCompatEditText editCommentInner = ViewBindings.findChildViewById(rootView, id);
      if (editCommentInner == null) {
        break missingId;
      }

      // The included layout is located as a plain View and checked for null like the others before
      // it is wrapped.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Binding the include here means that anything thrown by ViewLceBinding.bind propagates
      // uncaught, outside the missingId reporting. When it throws, the remaining ids after
      // empty_view are never checked.
      ViewLceBinding binding_emptyView = ViewLceBinding.bind(emptyView);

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

      // No type is checked for this lookup, so only the absence of the id can fail it.
      id = R.id.more_replies_divider;
      View moreRepliesDivider = ViewBindings.findChildViewById(rootView, id);
      if (moreRepliesDivider == null) {
        break missingId;
      }

      id = R.id.nested_scroll_container;
      NestedScrollView nestedScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContainer == null) {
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

      // Reached only when the twenty-four lookups above all succeed. The nested binding is passed
      // instead of the raw empty view.
      return new FragmentSocialDetailBinding((FrameLayout) rootView, actionsContainer, btnDelete,
          btnPost, cardAddComment, commentText, commentsContainer, commentsIcon, commentsValue,
          containerAddComment, date, dotsIndicator, editCommentInner, binding_emptyView, likeIcon,
          likeValue, listAttachments, listReplies, moreReplies, moreRepliesDivider,
          nestedScrollContainer, spinnerCommentInner, spinnerMore, userPicture, username);
    }
    // Turns the failing numeric id into its resource name. If the divider id is missing, for
    // example, the message ends with its package:id/more_replies_divider name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
