/*
 * Binds the timeline screen's top bar, its full-list and unread-only labels, the unread indicator
 * and the page pager to typed fields. The root here is a ConstraintLayout. inflate builds the
 * layout and passes its root to bind. bind checks five ids in field order and constructs the
 * binding only when all five are present. The first id not found is reported through a
 * NullPointerException carrying its resource name.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fendevo.android.core.R;

public final class FragmentTimelineBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It must be a ConstraintLayout, because bind casts to that class
   * without checking.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fullList;

  @NonNull
  public final ViewPager2 pagerTimeline;

  @NonNull
  public final LinearLayoutCompat topBar;

  @NonNull
  public final AppCompatImageView unreadIndicator;

  @NonNull
  public final TextView unreadOnly;

  private FragmentTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fullList,
      @NonNull ViewPager2 pagerTimeline, @NonNull LinearLayoutCompat topBar,
      @NonNull AppCompatImageView unreadIndicator, @NonNull TextView unreadOnly) {
    this.rootView = rootView;
    this.fullList = fullList;
    this.pagerTimeline = pagerTimeline;
    this.topBar = topBar;
    this.unreadIndicator = unreadIndicator;
    this.unreadOnly = unreadOnly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout attributes apply only after other
    // code adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. attachToParent true is
    // handled by addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before every lookup. After a break it names the first view not found. If
    // full_list is present and pager_timeline is missing, the message names pager_timeline even if
    // the later three views are also absent.
    missingId: {
      id = R.id.full_list;
      TextView fullList = ViewBindings.findChildViewById(rootView, id);
      if (fullList == null) {
        break missingId;
      }

      id = R.id.pager_timeline;
      ViewPager2 pagerTimeline = ViewBindings.findChildViewById(rootView, id);
      if (pagerTimeline == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayoutCompat topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.unread_indicator;
      AppCompatImageView unreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadIndicator == null) {
        break missingId;
      }

      id = R.id.unread_only;
      TextView unreadOnly = ViewBindings.findChildViewById(rootView, id);
      if (unreadOnly == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root of another class, even when
      // every child was found.
      return new FragmentTimelineBinding((ConstraintLayout) rootView, fullList, pagerTimeline,
          topBar, unreadIndicator, unreadOnly);
    }
    // Maps the numeric id to its package:type/entry name for the message. An id these resources do
    // not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
