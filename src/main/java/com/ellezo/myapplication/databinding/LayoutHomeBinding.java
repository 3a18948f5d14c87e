/*
 * Binds the views of layout_home to typed fields. inflate loads the layout and passes its root to
 * bind. bind looks up each required child by id and wraps the two included loading overlays in
 * their own LayoutLoadingPBinding. bind either returns a complete binding or throws, so a caller
 * never gets a binding with a null field; after that, callers only read the public fields and
 * getRoot.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * Holds the views of layout_home: the mall web view in card, the VIP web view in frameLayout (both
 * children of the ConstraintLayout fragment, whose layout params the page changes), their click
 * layers and loading overlays, the gallery button and the shop list.
 */
public final class LayoutHomeBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it is given to FrameLayout, so
   * the layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout fragment;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView gallery;

  /**
   * Built by bind from the included roots found under layout_loading and layout_loading_2; each
   * overlay's msg text is reached through these bindings.
   */
  @NonNull
  public final LayoutLoadingPBinding layoutLoading;

  @NonNull
  public final LayoutLoadingPBinding layoutLoading2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WebView webView2;

  private LayoutHomeBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull ConstraintLayout fragment, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView gallery, @NonNull LayoutLoadingPBinding layoutLoading,
      @NonNull LayoutLoadingPBinding layoutLoading2, @NonNull RecyclerView rv, @NonNull View view,
      @NonNull View view2, @NonNull WebView webView, @NonNull WebView webView2) {
    this.rootView = rootView;
    this.card = card;
    this.fragment = fragment;
    this.frameLayout = frameLayout;
    this.gallery = gallery;
    this.layoutLoading = layoutLoading;
    this.layoutLoading2 = layoutLoading2;
    this.rv = rv;
    this.view = view;
    this.view2 = view2;
    this.webView = webView;
    this.webView2 = webView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and is not attached
   * anywhere.
   */
  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, because with true the inflater returns the parent
    // instead of the layout's own root. The parent then only supplies layout params, and attaching
    // is done by hand below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup fails the break leaves it naming
    // the missing view for the message below.
    int id;
    // Each lookup breaks out of this labelled block on the first missing view; reaching the end
    // means all eleven views were found.
    missingId: {
      id = R.id.card;
      // findChildViewById searches the views below rootView, not rootView itself.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.fragment;
      ConstraintLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gallery;
      AppCompatImageView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The included layout's root carries the include's id; its own children are bound by
      // LayoutLoadingPBinding, which throws the same way if msg is missing.
      LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layoutLoading);

      id = R.id.layout_loading_2;
      View layoutLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading2 == null) {
        break missingId;
      }
      LayoutLoadingPBinding binding_layoutLoading2 = LayoutLoadingPBinding.bind(layoutLoading2);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webView_2;
      WebView webView2 = ViewBindings.findChildViewById(rootView, id);
      if (webView2 == null) {
        break missingId;
      }

      return new LayoutHomeBinding((FrameLayout) rootView, card, fragment, frameLayout, gallery,
          binding_layoutLoading, binding_layoutLoading2, rv, view, view2, webView, webView2);
    }
    // Turns the numeric id into its resource name, for example one ending in id/webView_2, so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
