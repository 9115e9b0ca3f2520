/*
 * Wraps the pick-image dialog layout, rooted in a LinearLayout, and exposes eleven child views:
 * five LinearLayout containers, five ShapeableImageView fields and the title text. Both inflate
 * methods end in bind, which resolves every child in a fixed order and builds the binding only
 * when all are present; otherwise it throws naming the first missing ID. All fields are final and
 * set once in the private constructor, so a binding keeps pointing at the same views for its whole
 * life.
 */
package com.fendevo.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fendevo.android.core.R;

public final class DialogPickImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout camera;

  @NonNull
  public final ShapeableImageView cameraImg;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final ShapeableImageView deleteImg;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final ShapeableImageView galleryImg;

  @NonNull
  public final ShapeableImageView galleryVid;

  @NonNull
  public final LinearLayout galleryVideo;

  @NonNull
  public final TextView titleDialog;

  @NonNull
  public final LinearLayout video;

  @NonNull
  public final ShapeableImageView videoImg;

  /**
   * Private, so bind is the only way to get an instance, and it passes in only views it has
   * already found.
   */
  private DialogPickImageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout camera,
      @NonNull ShapeableImageView cameraImg, @NonNull LinearLayout delete,
      @NonNull ShapeableImageView deleteImg, @NonNull LinearLayout gallery,
      @NonNull ShapeableImageView galleryImg, @NonNull ShapeableImageView galleryVid,
      @NonNull LinearLayout galleryVideo, @NonNull TextView titleDialog, @NonNull LinearLayout video,
      @NonNull ShapeableImageView videoImg) {
    this.rootView = rootView;
    this.camera = camera;
    this.cameraImg = cameraImg;
    this.delete = delete;
    this.deleteImg = deleteImg;
    this.gallery = gallery;
    this.galleryImg = galleryImg;
    this.galleryVid = galleryVid;
    this.galleryVideo = galleryVideo;
    this.titleDialog = titleDialog;
    this.video = video;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out the root's layout params here; adding the view happens
    // below, only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_pick_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup and leaves the block on the first null, so
    // the code after the block knows which ID failed. For example, with camera and camera_img
    // present but delete missing, the third step breaks with id equal to R.id.delete and later IDs
    // such as gallery are never checked.
    missingId: {
      id = R.id.camera;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this ID of another class throws ClassCastException here, not a
      // NullPointerException.
      LinearLayout camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.camera_img;
      ShapeableImageView cameraImg = ViewBindings.findChildViewById(rootView, id);
      if (cameraImg == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ShapeableImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.gallery_img;
      ShapeableImageView galleryImg = ViewBindings.findChildViewById(rootView, id);
      if (galleryImg == null) {
        break missingId;
      }

      id = R.id.gallery_vid;
      ShapeableImageView galleryVid = ViewBindings.findChildViewById(rootView, id);
      if (galleryVid == null) {
        break missingId;
      }

      id = R.id.gallery_video;
      LinearLayout galleryVideo = ViewBindings.findChildViewById(rootView, id);
      if (galleryVideo == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.video;
      LinearLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_img;
      ShapeableImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; the root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new DialogPickImageBinding((LinearLayout) rootView, camera, cameraImg, delete,
          deleteImg, gallery, galleryImg, galleryVid, galleryVideo, titleDialog, video, videoImg);
    }
    // getResourceName turns the numeric ID into its full resource name so the error message shows
    // a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
