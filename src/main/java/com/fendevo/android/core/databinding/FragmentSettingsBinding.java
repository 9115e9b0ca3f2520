/*
 * Binds the settings layout's profile card, avatar, alias, edit hint and the about, logout and
 * preferences sections to typed fields. inflate builds the layout and passes its root to bind.
 * bind resolves the seven views in field order and only then calls the private constructor, so no
 * binding exists with a field left null. A caller holding a hierarchy it inflated itself can call
 * bind directly.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fendevo.android.core.R;
import com.fendevo.android.core.views.ProfileSection;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root view that getRoot returns; bind requires it to be a FrameLayout and casts it without a
   * check.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alias;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final CardView cardProfile;

  @NonNull
  public final TextView profileEditHint;

  @NonNull
  public final ProfileSection sectionAbout;

  @NonNull
  public final ProfileSection sectionLogout;

  @NonNull
  public final ProfileSection sectionPreferences;

  private FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull TextView alias,
      @NonNull ShapeableImageView avatar, @NonNull CardView cardProfile,
      @NonNull TextView profileEditHint, @NonNull ProfileSection sectionAbout,
      @NonNull ProfileSection sectionLogout, @NonNull ProfileSection sectionPreferences) {
    this.rootView = rootView;
    this.alias = alias;
    this.avatar = avatar;
    this.cardProfile = cardProfile;
    this.profileEditHint = profileEditHint;
    this.sectionAbout = sectionAbout;
    this.sectionLogout = sectionLogout;
    this.sectionPreferences = sectionPreferences;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes take effect only once other code adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. Attaching, when asked, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before the lookup so that a break leaves id naming the missing view.
    // With alias present and avatar missing, the error names avatar no matter how many later views
    // are also missing. The lookup is generic, so a view of the wrong class at an id fails with
    // ClassCastException instead.
    missingId: {
      id = R.id.alias;
      TextView alias = ViewBindings.findChildViewById(rootView, id);
      if (alias == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card_profile;
      CardView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.profile_edit_hint;
      TextView profileEditHint = ViewBindings.findChildViewById(rootView, id);
      if (profileEditHint == null) {
        break missingId;
      }

      id = R.id.section_about;
      ProfileSection sectionAbout = ViewBindings.findChildViewById(rootView, id);
      if (sectionAbout == null) {
        break missingId;
      }

      id = R.id.section_logout;
      ProfileSection sectionLogout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLogout == null) {
        break missingId;
      }

      id = R.id.section_preferences;
      ProfileSection sectionPreferences = ViewBindings.findChildViewById(rootView, id);
      if (sectionPreferences == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((FrameLayout) rootView, alias, avatar, cardProfile,
          profileEditHint, sectionAbout, sectionLogout, sectionPreferences);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
