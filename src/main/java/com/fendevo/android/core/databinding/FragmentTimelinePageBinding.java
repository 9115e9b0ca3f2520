/*
 * Binds one timeline page's views to typed fields: a list inside a swipe-to-refresh container,
 * plus an empty-state container with its text. inflate builds the layout and passes its root to
 * bind. bind resolves four ids in field order before constructing. A missing view stops bind with
 * a NullPointerException naming the first id not found.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;

public final class FragmentTimelinePageBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts to ConstraintLayout without checking.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  /**
   * Here the view at empty_view is held directly as a ConstraintLayout. The social detail binding
   * instead wraps its empty_view in ViewLceBinding.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentTimelinePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull ConstraintLayout emptyView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.list = list;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelinePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params at inflation. The root's layout attributes wait until other
    // code adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelinePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. Attaching goes through addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_timeline_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelinePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup records its id first, so a break reports the first missing view in field order.
    // With empty_text present and list missing, the error names list even if refresh is missing
    // too.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new FragmentTimelinePageBinding((ConstraintLayout) rootView, emptyText, emptyView,
          list, refresh);
    }
    // getResourceName yields the full package:type/entry name used in the message, and throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
