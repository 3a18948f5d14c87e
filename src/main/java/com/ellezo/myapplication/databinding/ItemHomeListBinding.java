/*
 * Binds the item_home_list layout, a LinearLayout root with seven required child views: a card, a
 * cover image, two inner LinearLayouts and three text views. Either inflate overload passes the
 * new root to bind. bind resolves the children by ID in a fixed order, then hands them to the
 * private constructor. A binding is created only when every lookup succeeds; the first missing ID
 * ends in a NullPointerException.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class ItemHomeListBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared CardView type must match the layout's view for this ID, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final AppCompatTextView notes;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleReplenish;

  /**
   * Only bind calls this; its parameters must stay in the same order as the arguments bind passes.
   */
  private ItemHomeListBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull AppCompatImageView cover, @NonNull LinearLayout ll, @NonNull LinearLayout llTab,
      @NonNull AppCompatTextView notes, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleReplenish) {
    this.rootView = rootView;
    this.card = card;
    this.cover = cover;
    this.ll = ll;
    this.llTab = llTab;
    this.notes = notes;
    this.title = title;
    this.titleReplenish = titleReplenish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes produce no LayoutParams until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind needs, while parent still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_home_list, parent, false);
    // attachToParent true with a null parent fails on this call, so a parent is required then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result jumps to the throw with id set to the failing ID. For example, if card,
    // cover, ll and llTab resolve but notes does not, the message names notes.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.notes;
      AppCompatTextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_replenish;
      AppCompatTextView titleReplenish = ViewBindings.findChildViewById(rootView, id);
      if (titleReplenish == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout, even when all seven
      // children were found.
      return new ItemHomeListBinding((LinearLayout) rootView, card, cover, ll, llTab, notes, title,
          titleReplenish);
    }
    // Builds a readable resource name such as com.ellezo.myapplication:id/notes from the
    // numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
