/*
 * Binds R.layout.dialog_photo_album: a LinearLayout root holding three AppCompatButtons under
 * close, open_camera and open_photo. The one-argument inflate passes through the three-argument
 * overload, which always calls bind, so every instance has passed the same id checks. bind reports
 * the first absent id in lookup order through a NullPointerException that carries the resource
 * name of that id.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class DialogPhotoAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final AppCompatButton openCamera;

  @NonNull
  public final AppCompatButton openPhoto;

  private DialogPhotoAlbumBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton close,
      @NonNull AppCompatButton openCamera, @NonNull AppCompatButton openPhoto) {
    this.rootView = rootView;
    this.close = close;
    this.openCamera = openCamera;
    this.openPhoto = openPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the LayoutParams. Attaching, when asked, is done by
    // addView, so the binding wraps the new root. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoAlbumBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The checks run close, open_camera, open_photo. With open_camera and open_photo both gone, id
    // holds open_camera when the block exits, and that is the name reported.
    missingId: {
      id = R.id.close;
      AppCompatButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.open_camera;
      AppCompatButton openCamera = ViewBindings.findChildViewById(rootView, id);
      if (openCamera == null) {
        break missingId;
      }

      id = R.id.open_photo;
      AppCompatButton openPhoto = ViewBindings.findChildViewById(rootView, id);
      if (openPhoto == null) {
        break missingId;
      }

      // Reached only with all three buttons found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogPhotoAlbumBinding((LinearLayout) rootView, close, openCamera, openPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
