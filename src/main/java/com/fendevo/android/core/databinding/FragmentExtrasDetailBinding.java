/*
 * Binds the extras detail screen: its header row with photo and alias text, and the RecyclerView
 * for the extras. inflate builds the layout from its resource and hands the root to bind. bind
 * looks up the header, alias, photo and list in that order, and creates the binding only if all
 * four exist under a LinearLayout root. A missing view ends bind with a NullPointerException
 * naming its id.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendevo.android.core.R;

/**
 * Typed views of fragment_extras_detail: the header (photo and name) above the list of extras.
 */
public final class FragmentExtrasDetailBinding implements ViewBinding {
  /**
   * Root and contactDetailHeader are both LinearLayouts; getRoot returns the outer one, while the
   * header is a separate view found by id beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactDetailHeader;

  @NonNull
  public final TextView contactDetailsAlias;

  @NonNull
  public final ImageView contactDetailsPhoto;

  @NonNull
  public final RecyclerView extrasDetailList;

  private FragmentExtrasDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contactDetailHeader, @NonNull TextView contactDetailsAlias, @NonNull ImageView contactDetailsPhoto, @NonNull RecyclerView extrasDetailList) {
    this.rootView = rootView;
    this.contactDetailHeader = contactDetailHeader;
    this.contactDetailsAlias = contactDetailsAlias;
    this.contactDetailsPhoto = contactDetailsPhoto;
    this.extrasDetailList = extrasDetailList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtrasDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtrasDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_extras_detail, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtrasDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: if contact_detail_header is found but contact_details_alias
    // is not, photo and list are never searched and the message names contact_details_alias.
    missingId: {
      id = R.id.contact_detail_header;
      LinearLayout contactDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailHeader == null) {
        break missingId;
      }

      id = R.id.contact_details_alias;
      TextView contactDetailsAlias = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsAlias == null) {
        break missingId;
      }

      id = R.id.contact_details_photo;
      ImageView contactDetailsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsPhoto == null) {
        break missingId;
      }

      id = R.id.extras_detail_list;
      // The view with id extras_detail_list must be a RecyclerView; the generic result is cast on
      // this assignment.
      RecyclerView extrasDetailList = ViewBindings.findChildViewById(rootView, id);
      if (extrasDetailList == null) {
        break missingId;
      }

      return new FragmentExtrasDetailBinding((LinearLayout) rootView, contactDetailHeader, contactDetailsAlias, contactDetailsPhoto, extrasDetailList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
