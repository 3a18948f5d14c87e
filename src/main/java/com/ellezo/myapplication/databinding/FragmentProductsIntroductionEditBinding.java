/*
 * Binds the fragment_products_introduction_edit layout, whose root is a LinearLayout, to typed
 * references for its ten required children, one of which is the included bar wrapped in a nested
 * LayoutBarBinding. inflate builds the view tree and hands its root to bind. bind resolves the
 * children one by one in a fixed order and builds the binding only if all of them exist; otherwise
 * it throws an exception naming the first missing id. The fields are final and set once in the
 * private constructor, so every instance reflects one complete tree.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentProductsIntroductionEditBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only accessor and returns it as the LinearLayout type that bind
   * casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final AppCompatEditText nameTv;

  @NonNull
  public final RadioButton rgBorderColor;

  @NonNull
  public final RadioButton rgFontColor;

  @NonNull
  public final TagFlowLayout tagColor;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final LinearLayout variation;

  /**
   * Private, so a binding can be built only by bind, after each argument has passed its null
   * check.
   */
  private FragmentProductsIntroductionEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView delete, @NonNull LayoutBarBinding layoutBar,
      @NonNull AppCompatButton login, @NonNull LinearLayout name, @NonNull AppCompatEditText nameTv,
      @NonNull RadioButton rgBorderColor, @NonNull RadioButton rgFontColor,
      @NonNull TagFlowLayout tagColor, @NonNull TextView tvStyle, @NonNull LinearLayout variation) {
    this.rootView = rootView;
    this.delete = delete;
    this.layoutBar = layoutBar;
    this.login = login;
    this.name = name;
    this.nameTv = nameTv;
    this.rgBorderColor = rgBorderColor;
    this.rgFontColor = rgFontColor;
    this.tagColor = tagColor;
    this.tvStyle = tvStyle;
    this.variation = variation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsIntroductionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no container: the root is neither attached nor given
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsIntroductionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_products_introduction_edit, parent, false);
    // Attaching by hand after inflating with attachToRoot false keeps root pointing at the
    // layout's own root view, which bind needs. Inflating with true would return the parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsIntroductionEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Views are resolved in the same order as the constructor's parameters. Breaking out of this
    // block skips the return and leads straight to the throw.
    missingId: {
      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // LayoutBarBinding.bind runs as soon as the bar is found and before the later lookups, so
      // any failure it raises surfaces before the checks for login and the views after it.
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.name;
      LinearLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatEditText nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rg_border_color;
      RadioButton rgBorderColor = ViewBindings.findChildViewById(rootView, id);
      if (rgBorderColor == null) {
        break missingId;
      }

      id = R.id.rg_font_color;
      RadioButton rgFontColor = ViewBindings.findChildViewById(rootView, id);
      if (rgFontColor == null) {
        break missingId;
      }

      id = R.id.tag_color;
      TagFlowLayout tagColor = ViewBindings.findChildViewById(rootView, id);
      if (tagColor == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.variation;
      LinearLayout variation = ViewBindings.findChildViewById(rootView, id);
      if (variation == null) {
        break missingId;
      }

      // Reached only when all ten lookups have returned views. The cast requires the inflated root
      // to be a LinearLayout, matching the return type of getRoot.
      return new FragmentProductsIntroductionEditBinding((LinearLayout) rootView, delete,
          binding_layoutBar, login, name, nameTv, rgBorderColor, rgFontColor, tagColor, tvStyle,
          variation);
    }
    // getResourceName turns the stored id back into a readable name, e.g.
    // "com.ellezo.myapplication:id/variation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
