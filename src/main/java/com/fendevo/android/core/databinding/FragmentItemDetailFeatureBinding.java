/*
 * Binds the fragment_item_detail_feature layout to typed fields, so callers reach its views
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves each required child id in a fixed order, wraps the view_lce subtree in its
 * own ViewLceBinding, and then calls the private constructor. If any id is absent, no binding is
 * created and a NullPointerException names the first missing id in that order. A binding that is
 * returned therefore has every field set, and because the fields are final it stays tied to one
 * inflated tree for its whole life.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;

/**
 * Holds one final reference per id that bind requires, plus the root. A new tree needs a new
 * binding, because the fields cannot be re-pointed.
 */
public final class FragmentItemDetailFeatureBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The cast in bind means the layout's root element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachmentsList;

  @NonNull
  public final AppCompatImageButton bookmark;

  @NonNull
  public final ConstraintLayout commentBottom;

  @NonNull
  public final ImageView commentBottomImg;

  @NonNull
  public final TextView commentBottomValue;

  @NonNull
  public final ConstraintLayout commentTop;

  @NonNull
  public final ImageView commentTopImg;

  @NonNull
  public final TextView commentTopValue;

  @NonNull
  public final AppCompatTextView detailsAuthor;

  @NonNull
  public final AppCompatTextView detailsDate;

  @NonNull
  public final AppCompatTextView detailsTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView featureImg;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ConstraintLayout nestedScrollContainer;

  @NonNull
  public final ConstraintLayout topTextContainer;

  /**
   * Typed as the nested binding rather than a View, so callers reach the views inside view_lce
   * through that binding's own fields.
   */
  @NonNull
  public final ViewLceBinding viewLce;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ConstraintLayout webviewContainer;

  private FragmentItemDetailFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentsList, @NonNull AppCompatImageButton bookmark,
      @NonNull ConstraintLayout commentBottom, @NonNull ImageView commentBottomImg,
      @NonNull TextView commentBottomValue, @NonNull ConstraintLayout commentTop,
      @NonNull ImageView commentTopImg, @NonNull TextView commentTopValue,
      @NonNull AppCompatTextView detailsAuthor, @NonNull AppCompatTextView detailsDate,
      @NonNull AppCompatTextView detailsTitle, @NonNull View divider, @NonNull ImageView featureImg,
      @NonNull NestedScrollView nestedScroll, @NonNull ConstraintLayout nestedScrollContainer,
      @NonNull ConstraintLayout topTextContainer, @NonNull ViewLceBinding viewLce,
      @NonNull WebView webview, @NonNull ConstraintLayout webviewContainer) {
    this.rootView = rootView;
    this.attachmentsList = attachmentsList;
    this.bookmark = bookmark;
    this.commentBottom = commentBottom;
    this.commentBottomImg = commentBottomImg;
    this.commentBottomValue = commentBottomValue;
    this.commentTop = commentTop;
    this.commentTopImg = commentTopImg;
    this.commentTopValue = commentTopValue;
    this.detailsAuthor = detailsAuthor;
    this.detailsDate = detailsDate;
    this.detailsTitle = detailsTitle;
    this.divider = divider;
    this.featureImg = featureImg;
    this.nestedScroll = nestedScroll;
    this.nestedScrollContainer = nestedScrollContainer;
    this.topTextContainer = topTextContainer;
    this.viewLce = viewLce;
    this.webview = webview;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Layout parameters on the root that depend on a
   * parent are therefore not resolved.
   */
  @NonNull
  public static FragmentItemDetailFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemDetailFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. The parent is passed only so the
    // inflater can build layout parameters for the root, and attaching is done afterwards by
    // addView. If attachToParent is true while parent is null, addView throws a
    // NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.fragment_item_detail_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemDetailFeatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a failed check that breaks out of this block leaves
    // id holding the id that was missing. For example, if attachments_list is found but bookmark
    // is not, the break after the bookmark lookup leaves id as R.id.bookmark, and the message
    // below names it.
    missingId: {
      id = R.id.attachments_list;
      // The result is cast to the type of the variable it is assigned to. A view that has this id
      // but an incompatible class therefore throws ClassCastException here rather than taking the
      // missing-id path.
      RecyclerView attachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      id = R.id.bookmark;
      AppCompatImageButton bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.comment_bottom;
      ConstraintLayout commentBottom = ViewBindings.findChildViewById(rootView, id);
      if (commentBottom == null) {
        break missingId;
      }

      id = R.id.comment_bottom_img;
      ImageView commentBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (commentBottomImg == null) {
        break missingId;
      }

      id = R.id.comment_bottom_value;
      TextView commentBottomValue = ViewBindings.findChildViewById(rootView, id);
      if (commentBottomValue == null) {
        break missingId;
      }

      id = R.id.comment_top;
      ConstraintLayout commentTop = ViewBindings.findChildViewById(rootView, id);
      if (commentTop == null) {
        break missingId;
      }

      id = R.id.comment_top_img;
      ImageView commentTopImg = ViewBindings.findChildViewById(rootView, id);
      if (commentTopImg == null) {
        break missingId;
      }

      id = R.id.comment_top_value;
      TextView commentTopValue = ViewBindings.findChildViewById(rootView, id);
      if (commentTopValue == null) {
        break missingId;
      }

      id = R.id.details_author;
      AppCompatTextView detailsAuthor = ViewBindings.findChildViewById(rootView, id);
      if (detailsAuthor == null) {
        break missingId;
      }

      id = R.id.details_date;
      AppCompatTextView detailsDate = ViewBindings.findChildViewById(rootView, id);
      if (detailsDate == null) {
        break missingId;
      }

      id = R.id.details_title;
      AppCompatTextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feature_img;
      ImageView featureImg = ViewBindings.findChildViewById(rootView, id);
      if (featureImg == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.nested_scroll_container;
      ConstraintLayout nestedScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContainer == null) {
        break missingId;
      }

      id = R.id.top_text_container;
      ConstraintLayout topTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (topTextContainer == null) {
        break missingId;
      }

      id = R.id.view_lce;
      // Looked up as a plain View because the field type is the binding that wraps it, not the
      // view itself.
      View viewLce = ViewBindings.findChildViewById(rootView, id);
      if (viewLce == null) {
        break missingId;
      }
      // The nested binding is built here, before webview and webview_container are looked up.
      // Anything ViewLceBinding.bind throws therefore surfaces before those two are checked.
      ViewLceBinding binding_viewLce = ViewLceBinding.bind(viewLce);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_container;
      ConstraintLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // This is reached only after all 19 lookups succeed. Casting the root to ConstraintLayout
      // throws ClassCastException if the layout's root has another type.
      return new FragmentItemDetailFeatureBinding((ConstraintLayout) rootView, attachmentsList,
          bookmark, commentBottom, commentBottomImg, commentBottomValue, commentTop, commentTopImg,
          commentTopValue, detailsAuthor, detailsDate, detailsTitle, divider, featureImg,
          nestedScroll, nestedScrollContainer, topTextContainer, binding_viewLce, webview,
          webviewContainer);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, for
    // example one ending in id/bookmark. This local variable lives in a different namespace from
    // the block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
