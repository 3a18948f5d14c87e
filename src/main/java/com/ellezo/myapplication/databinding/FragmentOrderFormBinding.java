/*
 * Binds the fragment_order_form layout, whose LinearLayout root holds a TabLayout, a ViewPager2,
 * an edit text, two text views, a button, an image view and two LinearLayouts. inflate creates the
 * layout and passes the root to bind. bind resolves nine ids in order and either returns a binding
 * with final references to all of them or throws a NullPointerException naming the first id it
 * could not find. The TabLayout and the ViewPager2 are exposed as separate fields and are not
 * linked here, so any connection between them is made by callers.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ellezo.myapplication.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentOrderFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatTextView decimalsNumber;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final AppCompatImageView shoppingCart;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final AppCompatTextView wholeNumber;

  /**
   * Private; instances come only from bind, which has already checked every argument for null.
   */
  private FragmentOrderFormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull AppCompatButton confirm, @NonNull AppCompatTextView decimalsNumber,
      @NonNull LinearLayout ll1, @NonNull AppCompatEditText search,
      @NonNull AppCompatImageView shoppingCart, @NonNull TabLayout tab, @NonNull ViewPager2 vp,
      @NonNull AppCompatTextView wholeNumber) {
    this.rootView = rootView;
    this.back = back;
    this.confirm = confirm;
    this.decimalsNumber = decimalsNumber;
    this.ll1 = ll1;
    this.search = search;
    this.shoppingCart = shoppingCart;
    this.tab = tab;
    this.vp = vp;
    this.wholeNumber = wholeNumber;
  }

  /**
   * Returns the root given to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than parent;
    // parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_order_form, parent, false);
    // Attachment is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id first, then breaks out on null. Example: if tab is missing, back
    // through shopping_cart are found, id holds R.id.tab at the break, and the message ends with
    // that resource's name; vp and whole_number are never looked up.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.decimals_number;
      AppCompatTextView decimalsNumber = ViewBindings.findChildViewById(rootView, id);
      if (decimalsNumber == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.shopping_cart;
      AppCompatImageView shoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCart == null) {
        break missingId;
      }

      id = R.id.tab;
      // The lookup's result is cast to TabLayout on assignment, so a view with this id of another
      // class fails here with ClassCastException.
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.whole_number;
      AppCompatTextView wholeNumber = ViewBindings.findChildViewById(rootView, id);
      if (wholeNumber == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentOrderFormBinding((LinearLayout) rootView, back, confirm, decimalsNumber,
          ll1, search, shoppingCart, tab, vp, wholeNumber);
    }
    // Only a break reaches this line, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
