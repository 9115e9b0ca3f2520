/*
 * Binds the fragment_link_detail layout, whose FrameLayout root holds a nested view_lce binding, a
 * WebView and a ProgressBar. Both inflate overloads funnel into bind, which looks up the three ids
 * in order and throws a NullPointerException naming the first one absent.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;

public final class FragmentLinkDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the wrapped view_lce subtree, so its inner views are reached through ViewLceBinding's
   * fields.
   */
  @NonNull
  public final ViewLceBinding viewLce;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewProgress;

  private FragmentLinkDetailBinding(@NonNull FrameLayout rootView, @NonNull ViewLceBinding viewLce,
      @NonNull WebView webview, @NonNull ProgressBar webviewProgress) {
    this.rootView = rootView;
    this.viewLce = viewLce;
    this.webview = webview;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView below, not by the inflater. A true attachToParent with a
    // null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_link_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the missing id for the message after the
    // block.
    missingId: {
      id = R.id.view_lce;
      View viewLce = ViewBindings.findChildViewById(rootView, id);
      if (viewLce == null) {
        break missingId;
      }
      // The nested binding is built before webview and webview_progress are looked up. Its outcome
      // comes first.
      ViewLceBinding binding_viewLce = ViewLceBinding.bind(viewLce);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      ProgressBar webviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new FragmentLinkDetailBinding((FrameLayout) rootView, binding_viewLce, webview,
          webviewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
