/*
 * Binds the item_date layout, a LinearLayout root holding a CheckBox and a RecyclerView. inflate
 * creates the tree and passes the root to bind. bind fetches both children by ID and throws a
 * NullPointerException naming the first absent one.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class ItemDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CheckBox, so its checked state lives in the view itself and is not tracked by this binding.
   */
  @NonNull
  public final CheckBox date;

  @NonNull
  public final RecyclerView rv;

  private ItemDateBinding(@NonNull LinearLayout rootView, @NonNull CheckBox date,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.date = date;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; attaching, if
    // asked, is done next.
    View root = inflater.inflate(R.layout.item_date, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides the error: with date present and rv missing, id is R.id.rv at the
    // break.
    missingId: {
      id = R.id.date;
      CheckBox date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemDateBinding((LinearLayout) rootView, date, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
