/*
 * Wraps the comment-creation screen layout, rooted in a ConstraintLayout, and exposes eight child
 * views: a text input inside a card, a post button, an add-image control, an attachments
 * RecyclerView, a character-count style text and a progress container. Callers inflate through
 * either inflate method or pass an existing view to bind; both paths build the binding only after
 * bind has found every child. A missing child stops construction with a NullPointerException
 * naming its ID, so the fields of a returned binding are never null.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;

public final class FragmentCommentCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView even though its ID begins with btn, so only TextView methods are available
   * through this field; the view in the layout must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnAddImage;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final AppCompatEditText commentText;

  @NonNull
  public final CardView commentTextContainer;

  @NonNull
  public final FrameLayout lceContainer;

  @NonNull
  public final ProgressBar lceProgress;

  @NonNull
  public final RecyclerView listAttachments;

  @NonNull
  public final TextView symbols;

  private FragmentCommentCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddImage, @NonNull Button btnPost,
      @NonNull AppCompatEditText commentText, @NonNull CardView commentTextContainer,
      @NonNull FrameLayout lceContainer, @NonNull ProgressBar lceProgress,
      @NonNull RecyclerView listAttachments, @NonNull TextView symbols) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnPost = btnPost;
    this.commentText = commentText;
    this.commentTextContainer = commentTextContainer;
    this.lceContainer = lceContainer;
    this.lceProgress = lceProgress;
    this.listAttachments = listAttachments;
    this.symbols = symbols;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets suitable layout params; attaching is done below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_comment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first missing ID, which id still holds when the
    // block is left; for example, if comment_text exists but comment_text_container does not, the
    // message names comment_text_container and lce_container is never checked.
    missingId: {
      id = R.id.btn_add_image;
      // The generic lookup casts to the declared type on assignment, so a view with this ID of an
      // unrelated class throws ClassCastException rather than taking the missing-ID path.
      TextView btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btn_post;
      Button btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.comment_text;
      AppCompatEditText commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.comment_text_container;
      CardView commentTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentTextContainer == null) {
        break missingId;
      }

      id = R.id.lce_container;
      FrameLayout lceContainer = ViewBindings.findChildViewById(rootView, id);
      if (lceContainer == null) {
        break missingId;
      }

      id = R.id.lce_progress;
      ProgressBar lceProgress = ViewBindings.findChildViewById(rootView, id);
      if (lceProgress == null) {
        break missingId;
      }

      id = R.id.list_attachments;
      RecyclerView listAttachments = ViewBindings.findChildViewById(rootView, id);
      if (listAttachments == null) {
        break missingId;
      }

      id = R.id.symbols;
      TextView symbols = ViewBindings.findChildViewById(rootView, id);
      if (symbols == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new FragmentCommentCreateBinding((ConstraintLayout) rootView, btnAddImage, btnPost,
          commentText, commentTextContainer, lceContainer, lceProgress, listAttachments, symbols);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
