/*
 * Binds the theme loading screen. It holds a logo, a progress frame, demo, retry and submit
 * buttons, a workspace entry field with its title and error text, and three LinearLayout
 * containers. inflate builds the layout and hands the root to bind. bind looks up all eleven views
 * by id in a fixed order and builds the binding only when each is found under a FrameLayout root.
 * The first missing id ends the search with a NullPointerException naming it, so the layout must
 * keep every one of these ids.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;

/**
 * Typed views of fragment_theme_loading, whose root is a FrameLayout.
 */
public final class FragmentThemeLoadingBinding implements ViewBinding {
  /**
   * rootView and progressFrame are both FrameLayouts; getRoot returns the outer one, while
   * progressFrame is a view found by id beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final Button demo;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final Button retry;

  @NonNull
  public final LinearLayout selectContainer;

  @NonNull
  public final Button submit;

  @NonNull
  public final LinearLayout whitelabelContainer;

  @NonNull
  public final LinearLayout whitelabelSpecificContainer;

  @NonNull
  public final EditText workspaceEdit;

  @NonNull
  public final TextView workspaceError;

  @NonNull
  public final TextView workspaceTitle;

  /**
   * Parameter order matches the order of lookups in bind. Many parameters share a type (three
   * Buttons, three LinearLayouts, two TextViews), so swapped arguments would still compile; edits
   * must keep the two in step.
   */
  private FragmentThemeLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo, @NonNull Button demo, @NonNull FrameLayout progressFrame, @NonNull Button retry, @NonNull LinearLayout selectContainer, @NonNull Button submit, @NonNull LinearLayout whitelabelContainer, @NonNull LinearLayout whitelabelSpecificContainer, @NonNull EditText workspaceEdit, @NonNull TextView workspaceError, @NonNull TextView workspaceTitle) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.demo = demo;
    this.progressFrame = progressFrame;
    this.retry = retry;
    this.selectContainer = selectContainer;
    this.submit = submit;
    this.whitelabelContainer = whitelabelContainer;
    this.whitelabelSpecificContainer = whitelabelSpecificContainer;
    this.workspaceEdit = workspaceEdit;
    this.workspaceError = workspaceError;
    this.workspaceTitle = workspaceTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below attaches only when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_theme_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeLoadingBinding bind(@NonNull View rootView) {
    int id;
    // With eleven lookups, a failure at workspace_edit means the eight views before it were found,
    // and workspace_error and workspace_title were never searched; id is workspace_edit when the
    // block is left.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.demo;
      Button demo = ViewBindings.findChildViewById(rootView, id);
      if (demo == null) {
        break missingId;
      }

      id = R.id.progress_frame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.select_container;
      LinearLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.whitelabel_container;
      LinearLayout whitelabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (whitelabelContainer == null) {
        break missingId;
      }

      id = R.id.whitelabel_specific_container;
      LinearLayout whitelabelSpecificContainer = ViewBindings.findChildViewById(rootView, id);
      if (whitelabelSpecificContainer == null) {
        break missingId;
      }

      id = R.id.workspace_edit;
      // The view under workspace_edit must be an EditText or a subclass, since the assignment
      // casts it.
      EditText workspaceEdit = ViewBindings.findChildViewById(rootView, id);
      if (workspaceEdit == null) {
        break missingId;
      }

      id = R.id.workspace_error;
      TextView workspaceError = ViewBindings.findChildViewById(rootView, id);
      if (workspaceError == null) {
        break missingId;
      }

      id = R.id.workspace_title;
      TextView workspaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (workspaceTitle == null) {
        break missingId;
      }

      return new FragmentThemeLoadingBinding((FrameLayout) rootView, appLogo, demo, progressFrame, retry, selectContainer, submit, whitelabelContainer, whitelabelSpecificContainer, workspaceEdit, workspaceError, workspaceTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
