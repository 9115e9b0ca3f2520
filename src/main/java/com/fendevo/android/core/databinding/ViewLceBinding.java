/*
 * Gives typed access to the overlay's container, ProgressBar and TextView. inflate creates the
 * layout and passes the root to bind. bind finds lce_container, lce_progress and lce_text in that
 * order and builds the binding only under a FrameLayout root. Otherwise it throws, naming the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;

/**
 * Typed views of view_lce, the loading / empty / error overlay: a container holding a spinner and a
 * text.
 */
public final class ViewLceBinding implements ViewBinding {
  /**
   * rootView and lceContainer are both FrameLayouts; getRoot returns the root, while lceContainer
   * is a view found by id beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout lceContainer;

  @NonNull
  public final ProgressBar lceProgress;

  @NonNull
  public final TextView lceText;

  private ViewLceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout lceContainer, @NonNull ProgressBar lceProgress, @NonNull TextView lceText) {
    this.rootView = rootView;
    this.lceContainer = lceContainer;
    this.lceProgress = lceProgress;
    this.lceText = lceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so with attachToParent true parent must be non-null.
    View root = inflater.inflate(R.layout.view_lce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLceBinding bind(@NonNull View rootView) {
    int id;
    // If lce_container is found but lce_progress is not, id holds lce_progress at the break and
    // lce_text is never searched.
    missingId: {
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

      id = R.id.lce_text;
      TextView lceText = ViewBindings.findChildViewById(rootView, id);
      if (lceText == null) {
        break missingId;
      }

      return new ViewLceBinding((FrameLayout) rootView, lceContainer, lceProgress, lceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a null field, so every public
    // field of a returned binding can be used without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
