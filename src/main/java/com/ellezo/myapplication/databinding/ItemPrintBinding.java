/*
 * Binds the item_print layout, whose root is a LinearLayout. The inflate overloads inflate it and
 * call bind, which looks up three text views by ID, in order, and builds the binding only if all
 * are present.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class ItemPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView goodName;

  @NonNull
  public final AppCompatTextView goodNum;

  @NonNull
  public final AppCompatTextView money;

  private ItemPrintBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView goodName,
      @NonNull AppCompatTextView goodNum, @NonNull AppCompatTextView money) {
    this.rootView = rootView;
    this.goodName = goodName;
    this.goodNum = goodNum;
    this.money = money;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the first missing view; if good_name
    // is found but good_num is not, the message reports good_num.
    missingId: {
      id = R.id.good_name;
      AppCompatTextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.good_num;
      AppCompatTextView goodNum = ViewBindings.findChildViewById(rootView, id);
      if (goodNum == null) {
        break missingId;
      }

      id = R.id.money;
      AppCompatTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new ItemPrintBinding((LinearLayout) rootView, goodName, goodNum, money);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
