/*
 * Wraps the about-screen layout, whose root is a FrameLayout holding three ProfileSection views.
 * The inflate methods inflate that layout and pass its root to bind; bind finds each section by ID
 * and throws a NullPointerException naming the first one missing, so a returned binding has all
 * three sections set.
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

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProfileSection sectionDisclaimer;

  @NonNull
  public final ProfileSection sectionLicences;

  /**
   * The field name matches the layout ID section_vesrion used in bind; the lookup depends on that
   * ID in the layout, so renaming only this field leaves the lookup as it is.
   */
  @NonNull
  public final ProfileSection sectionVesrion;

  private FragmentAboutBinding(@NonNull FrameLayout rootView,
      @NonNull ProfileSection sectionDisclaimer, @NonNull ProfileSection sectionLicences,
      @NonNull ProfileSection sectionVesrion) {
    this.rootView = rootView;
    this.sectionDisclaimer = sectionDisclaimer;
    this.sectionLicences = sectionLicences;
    this.sectionVesrion = sectionVesrion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params at this step; it is added to parent below only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that, on a break, it names the section that was not
    // found; with section_disclaimer and section_licences present but section_vesrion absent, the
    // message names section_vesrion.
    missingId: {
      id = R.id.section_disclaimer;
      ProfileSection sectionDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (sectionDisclaimer == null) {
        break missingId;
      }

      id = R.id.section_licences;
      ProfileSection sectionLicences = ViewBindings.findChildViewById(rootView, id);
      if (sectionLicences == null) {
        break missingId;
      }

      id = R.id.section_vesrion;
      ProfileSection sectionVesrion = ViewBindings.findChildViewById(rootView, id);
      if (sectionVesrion == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout; any other root class throws
      // ClassCastException even if all sections were found.
      return new FragmentAboutBinding((FrameLayout) rootView, sectionDisclaimer, sectionLicences,
          sectionVesrion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
