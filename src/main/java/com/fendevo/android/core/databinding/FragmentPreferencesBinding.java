/*
 * Binds the views of the preferences layout to typed fields so that callers can reach them without
 * looking up ids. Either inflate overload builds the layout and hands its root to bind. bind looks
 * up the login method, password and push sections in that order, then passes them with the root to
 * the private constructor. bind also accepts a hierarchy that was inflated elsewhere. Every field
 * is final and set once, so a binding always reflects the hierarchy it was built from.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;
import com.fendevo.android.core.views.ProfileSection;
import com.fendevo.android.core.views.ProfileSectionSwitch;

public final class FragmentPreferencesBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the root it is given to FrameLayout, so a
   * root of any other class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProfileSection sectionLoginMethod;

  @NonNull
  public final ProfileSection sectionPassword;

  @NonNull
  public final ProfileSectionSwitch sectionPush;

  private FragmentPreferencesBinding(@NonNull FrameLayout rootView,
      @NonNull ProfileSection sectionLoginMethod, @NonNull ProfileSection sectionPassword,
      @NonNull ProfileSectionSwitch sectionPush) {
    this.rootView = rootView;
    this.sectionLoginMethod = sectionLoginMethod;
    this.sectionPassword = sectionPassword;
    this.sectionPush = sectionPush;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from
    // parent without adding the view. The view is added by hand below, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferencesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break carries the id of the first section not found. If
    // the password section is absent, the error names it even when the push section is also
    // absent.
    missingId: {
      id = R.id.section_login_method;
      ProfileSection sectionLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (sectionLoginMethod == null) {
        break missingId;
      }

      id = R.id.section_password;
      ProfileSection sectionPassword = ViewBindings.findChildViewById(rootView, id);
      if (sectionPassword == null) {
        break missingId;
      }

      id = R.id.section_push;
      ProfileSectionSwitch sectionPush = ViewBindings.findChildViewById(rootView, id);
      if (sectionPush == null) {
        break missingId;
      }

      return new FragmentPreferencesBinding((FrameLayout) rootView, sectionLoginMethod,
          sectionPassword, sectionPush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
