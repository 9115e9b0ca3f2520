/*
 * Wraps the profile-details edit layout, whose root is a NestedScrollView, and exposes its avatar
 * views, name and email texts, an extras RecyclerView, an inner ConstraintLayout and a nested
 * child binding for the alias section. bind finds each child by ID in order, building the nested
 * binding as soon as its view is found, and throws a NullPointerException naming the first missing
 * ID. The editContainer field is not looked up: it is the root view itself, so it and getRoot
 * refer to the same object.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fendevo.android.core.R;

public final class FragmentEditProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding rather than a view; its views are reached through this object, built by
   * CellEditProfileValueBinding.bind on the view with ID alias_section.
   */
  @NonNull
  public final CellEditProfileValueBinding aliasSection;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatImageView avatarEdit;

  /**
   * Same object as rootView, set from the root cast in bind rather than from a child lookup.
   */
  @NonNull
  public final NestedScrollView editContainer;

  @NonNull
  public final RecyclerView extrasEditList;

  @NonNull
  public final ConstraintLayout list;

  @NonNull
  public final TextView profileEmail;

  @NonNull
  public final TextView profileName;

  private FragmentEditProfileDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull CellEditProfileValueBinding aliasSection, @NonNull ShapeableImageView avatar,
      @NonNull AppCompatImageView avatarEdit, @NonNull NestedScrollView editContainer,
      @NonNull RecyclerView extrasEditList, @NonNull ConstraintLayout list,
      @NonNull TextView profileEmail, @NonNull TextView profileName) {
    this.rootView = rootView;
    this.aliasSection = aliasSection;
    this.avatar = avatar;
    this.avatarEdit = avatarEdit;
    this.editContainer = editContainer;
    this.extrasEditList = extrasEditList;
    this.list = list;
    this.profileEmail = profileEmail;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view is added below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being looked up, so a break leaves it naming the view that was not found;
    // for example, with alias_section and avatar present but avatar_edit missing, the message
    // names avatar_edit.
    missingId: {
      id = R.id.alias_section;
      View aliasSection = ViewBindings.findChildViewById(rootView, id);
      if (aliasSection == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before avatar and the rest are
      // checked, so anything thrown by CellEditProfileValueBinding.bind comes out of this call
      // ahead of any later missing-ID error.
      CellEditProfileValueBinding binding_aliasSection = CellEditProfileValueBinding.bind(aliasSection);

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_edit;
      AppCompatImageView avatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (avatarEdit == null) {
        break missingId;
      }

      // No lookup and no change to id here, since the root is used directly; the cast throws
      // ClassCastException if the root is not a NestedScrollView.
      NestedScrollView editContainer = (NestedScrollView) rootView;

      id = R.id.extras_edit_list;
      RecyclerView extrasEditList = ViewBindings.findChildViewById(rootView, id);
      if (extrasEditList == null) {
        break missingId;
      }

      id = R.id.list;
      ConstraintLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.profile_email;
      TextView profileEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root is cast again for the rootView field,
      // the same object already held in editContainer.
      return new FragmentEditProfileDetailsBinding((NestedScrollView) rootView, binding_aliasSection,
          avatar, avatarEdit, editContainer, extrasEditList, list, profileEmail, profileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
