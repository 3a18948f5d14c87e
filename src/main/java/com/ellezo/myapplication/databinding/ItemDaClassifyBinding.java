/*
 * Binds the item_da_classify layout, whose root is a ConstraintLayout, exposing a text view and
 * two image views. inflate creates the tree and passes its root to bind. bind looks up the three
 * IDs in order and either builds the binding or throws a NullPointerException naming the first ID
 * it did not find.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class ItemDaClassifyBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView classifyName;

  @NonNull
  public final AppCompatImageView iconClassify;

  @NonNull
  public final AppCompatImageView iconClassifyBg;

  /**
   * Private constructor reached only from bind; it assigns each view exactly once.
   */
  private ItemDaClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView classifyName, @NonNull AppCompatImageView iconClassify,
      @NonNull AppCompatImageView iconClassifyBg) {
    this.rootView = rootView;
    this.classifyName = classifyName;
    this.iconClassify = iconClassify;
    this.iconClassifyBg = iconClassifyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; the optional attach follows
    // separately.
    View root = inflater.inflate(R.layout.item_da_classify, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaClassifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If classifyName and iconClassify are found but iconClassifyBg is not, id holds
    // R.id.icon_classify_bg at the break, and the error reports that name.
    missingId: {
      id = R.id.classify_name;
      AppCompatTextView classifyName = ViewBindings.findChildViewById(rootView, id);
      if (classifyName == null) {
        break missingId;
      }

      id = R.id.icon_classify;
      AppCompatImageView iconClassify = ViewBindings.findChildViewById(rootView, id);
      if (iconClassify == null) {
        break missingId;
      }

      id = R.id.icon_classify_bg;
      AppCompatImageView iconClassifyBg = ViewBindings.findChildViewById(rootView, id);
      if (iconClassifyBg == null) {
        break missingId;
      }

      // The cast needs the root view to be a ConstraintLayout.
      return new ItemDaClassifyBinding((ConstraintLayout) rootView, classifyName, iconClassify,
          iconClassifyBg);
    }
    // Converts the numeric ID that failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
