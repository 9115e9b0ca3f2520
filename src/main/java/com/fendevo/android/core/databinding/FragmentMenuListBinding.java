/*
 * Gives typed access to the menu list screen's header views, its containers, its NestedScrollView
 * and its RecyclerView. inflate builds the layout and hands it to bind. bind looks up seven views
 * by id in a fixed order and creates the binding only when every one is found and the root is a
 * FrameLayout. The first missing id stops the search and is reported in a NullPointerException.
 * Fields are final, so a binding keeps referring to the same views for its lifetime.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;

/**
 * Typed views of fragment_menu_list: a header (image, thumbnail, title) above the menu list, in a
 * scroll container.
 */
public final class FragmentMenuListBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, separate from menuScrollContainer and the two LinearLayout
   * containers, which are views found by id beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout menuContentContainer;

  @NonNull
  public final LinearLayout menuHeaderContainer;

  @NonNull
  public final ImageView menuHeaderImage;

  @NonNull
  public final ImageView menuHeaderThumbnail;

  @NonNull
  public final TextView menuHeaderTitle;

  @NonNull
  public final NestedScrollView menuScrollContainer;

  @NonNull
  public final RecyclerView recycler;

  private FragmentMenuListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout menuContentContainer, @NonNull LinearLayout menuHeaderContainer, @NonNull ImageView menuHeaderImage, @NonNull ImageView menuHeaderThumbnail, @NonNull TextView menuHeaderTitle, @NonNull NestedScrollView menuScrollContainer, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.menuContentContainer = menuContentContainer;
    this.menuHeaderContainer = menuHeaderContainer;
    this.menuHeaderImage = menuHeaderImage;
    this.menuHeaderThumbnail = menuHeaderThumbnail;
    this.menuHeaderTitle = menuHeaderTitle;
    this.menuScrollContainer = menuScrollContainer;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the addView just below adds the root to parent when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuListBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in declaration order. If the first four are found and menu_header_title is
    // missing, id is set to menu_header_title when the break lands, and menu_scroll_container and
    // recycler are never searched.
    missingId: {
      id = R.id.menu_content_container;
      LinearLayout menuContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContentContainer == null) {
        break missingId;
      }

      id = R.id.menu_header_container;
      LinearLayout menuHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderContainer == null) {
        break missingId;
      }

      id = R.id.menu_header_image;
      ImageView menuHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderImage == null) {
        break missingId;
      }

      id = R.id.menu_header_thumbnail;
      ImageView menuHeaderThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderThumbnail == null) {
        break missingId;
      }

      id = R.id.menu_header_title;
      TextView menuHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderTitle == null) {
        break missingId;
      }

      id = R.id.menu_scroll_container;
      // The found view is cast to NestedScrollView on assignment, so a different class under this
      // id throws ClassCastException.
      NestedScrollView menuScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuScrollContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Every local here is non-null, since each lookup that returned null left the block.
      return new FragmentMenuListBinding((FrameLayout) rootView, menuContentContainer, menuHeaderContainer, menuHeaderImage, menuHeaderThumbnail, menuHeaderTitle, menuScrollContainer, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
