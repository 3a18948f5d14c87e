/*
 * Binds the item_create_order layout, whose root is a LinearLayout, and exposes eight of its child
 * views as final fields. Inflating hands the new root to bind. bind finds each child by ID in
 * declaration order and builds the binding only when all eight are present; otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class ItemCreateOrderBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and handed out through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView businessName;

  @NonNull
  public final AppCompatTextView decimalsNumber;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView subtotal;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView wholeNumber;

  /**
   * Stores each found view once; the parameter order must match the call at the end of bind.
   */
  private ItemCreateOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView businessName, @NonNull AppCompatTextView decimalsNumber,
      @NonNull AppCompatImageView image, @NonNull LinearLayout llTime, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView subtotal, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView wholeNumber) {
    this.rootView = rootView;
    this.businessName = businessName;
    this.decimalsNumber = decimalsNumber;
    this.image = image;
    this.llTime = llTime;
    this.rv = rv;
    this.subtotal = subtotal;
    this.time = time;
    this.wholeNumber = wholeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the root to a container and provide its
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attaching happens
    // just below when requested.
    View root = inflater.inflate(R.layout.item_create_order, parent, false);
    // A true flag with a null parent fails at addView, so parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups stop at the first miss. If businessName, decimalsNumber and image exist but
    // llTime does not, id is R.id.ll_time when the break jumps to the throw.
    missingId: {
      id = R.id.businessName;
      AppCompatTextView businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.decimals_number;
      AppCompatTextView decimalsNumber = ViewBindings.findChildViewById(rootView, id);
      if (decimalsNumber == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.subtotal;
      AppCompatTextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.whole_number;
      AppCompatTextView wholeNumber = ViewBindings.findChildViewById(rootView, id);
      if (wholeNumber == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayout; otherwise the cast throws after all eight
      // lookups passed.
      return new ItemCreateOrderBinding((LinearLayout) rootView, businessName, decimalsNumber,
          image, llTime, rv, subtotal, time, wholeNumber);
    }
    // Example: a layout without subtotal yields "Missing required view with ID:
    // com.ellezo.myapplication:id/subtotal".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
