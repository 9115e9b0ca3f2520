/*
 * Wraps the global search layout, rooted in a ConstraintLayout, holding a search bar (container,
 * icon, text input and close button) and a content area bound through a nested
 * FragmentRecyclerBinding. The inflate methods inflate the layout and hand its root to bind. bind
 * looks up each child by ID in order, building the nested binding as soon as its view is found,
 * and throws a NullPointerException naming the first ID that is absent.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;

public final class FragmentGlobalSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; the included list's views are reached through it, built by
   * FragmentRecyclerBinding.bind on the child with ID contentList.
   */
  @NonNull
  public final FragmentRecyclerBinding contentList;

  @NonNull
  public final AppCompatImageButton searchCloseBtn;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatEditText searchView;

  private FragmentGlobalSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentRecyclerBinding contentList,
      @NonNull AppCompatImageButton searchCloseBtn, @NonNull ConstraintLayout searchContainer,
      @NonNull AppCompatImageView searchIcon, @NonNull AppCompatEditText searchView) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.searchCloseBtn = searchCloseBtn;
    this.searchContainer = searchContainer;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point; the root is added to parent below only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves the failing ID in it; for example, if
    // searchContainer and searchIcon are found but searchView is missing, the message names
    // searchView.
    missingId: {
      id = R.id.contentList;
      View contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }
      // Runs before the search-bar lookups, so anything thrown by FragmentRecyclerBinding.bind
      // surfaces here ahead of any missing-ID error for searchCloseBtn and the rest.
      FragmentRecyclerBinding binding_contentList = FragmentRecyclerBinding.bind(contentList);

      id = R.id.searchCloseBtn;
      // The generic lookup casts on assignment, so a view with this ID that is not an
      // AppCompatImageButton throws ClassCastException instead of taking the missing-ID path.
      AppCompatImageButton searchCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseBtn == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchView;
      AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new FragmentGlobalSearchBinding((ConstraintLayout) rootView, binding_contentList,
          searchCloseBtn, searchContainer, searchIcon, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
