/*
 * Holds direct references to the views of the item_past_activities layout, so callers can reach
 * them without repeated lookups. Both inflate overloads inflate the layout and pass the result to
 * bind. bind resolves sixteen child views by ID, in a fixed order, and hands them to the private
 * constructor, so an instance exists only when every view was found. The root LinearLayout is
 * exposed through getRoot.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemPastActivitiesBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and reached through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView coverTv;

  @NonNull
  public final AppCompatTextView deploy1;

  @NonNull
  public final AppCompatTextView endTime;

  @NonNull
  public final AppCompatTextView inventory;

  /**
   * label is a TagFlowLayout from an external flow-layout library, so the layout must declare that
   * exact class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TagFlowLayout label;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final LinearLayout llDeploy;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView notice;

  @NonNull
  public final AppCompatTextView startTime;

  /**
   * Private so that only bind can create instances, after it has checked each view for null; the
   * fields are final and are never reassigned.
   */
  private ItemPastActivitiesBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull CheckBox checkbox, @NonNull AppCompatImageView cover,
      @NonNull AppCompatTextView coverTv, @NonNull AppCompatTextView deploy1,
      @NonNull AppCompatTextView endTime, @NonNull AppCompatTextView inventory,
      @NonNull TagFlowLayout label, @NonNull LinearLayout ll, @NonNull LinearLayout llCover,
      @NonNull LinearLayout llDeploy, @NonNull LinearLayout llLabel, @NonNull LinearLayout llTab,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView notice,
      @NonNull AppCompatTextView startTime) {
    this.rootView = rootView;
    this.card = card;
    this.checkbox = checkbox;
    this.cover = cover;
    this.coverTv = coverTv;
    this.deploy1 = deploy1;
    this.endTime = endTime;
    this.inventory = inventory;
    this.label = label;
    this.ll = ll;
    this.llCover = llCover;
    this.llDeploy = llDeploy;
    this.llLabel = llLabel;
    this.llTab = llTab;
    this.name = name;
    this.notice = notice;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: no layout params are derived from a container and nothing is
   * attached, so the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static ItemPastActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it. Passing
    // false keeps the inflater from attaching, so the returned view is the item root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_past_activities, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastActivitiesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a view is missing the break leaves
    // id holding that view's ID. Lookups stop at the first missing view, in the order listed here;
    // if card is found but checkbox is not, the exception names the checkbox resource.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_tv;
      AppCompatTextView coverTv = ViewBindings.findChildViewById(rootView, id);
      if (coverTv == null) {
        break missingId;
      }

      id = R.id.deploy_1;
      AppCompatTextView deploy1 = ViewBindings.findChildViewById(rootView, id);
      if (deploy1 == null) {
        break missingId;
      }

      id = R.id.endTime;
      AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.inventory;
      AppCompatTextView inventory = ViewBindings.findChildViewById(rootView, id);
      if (inventory == null) {
        break missingId;
      }

      id = R.id.label;
      TagFlowLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_cover;
      LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.ll_deploy;
      LinearLayout llDeploy = ViewBindings.findChildViewById(rootView, id);
      if (llDeploy == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notice;
      AppCompatTextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.startTime;
      AppCompatTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; casting rootView to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new ItemPastActivitiesBinding((LinearLayout) rootView, card, checkbox, cover, coverTv,
          deploy1, endTime, inventory, label, ll, llCover, llDeploy, llLabel, llTab, name, notice,
          startTime);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
