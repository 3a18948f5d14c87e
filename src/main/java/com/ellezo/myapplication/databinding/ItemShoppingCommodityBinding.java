/*
 * Wraps the item_shopping_commodity layout, rooted in a LinearLayout, in an object holding
 * thirteen typed child views. The inflate overloads create the views and defer to bind. bind
 * resolves each child by ID in alphabetical order of resource name, stops at the first one not
 * found, and otherwise constructs the binding. Because the lookups happen once here, callers can
 * reuse the public fields without searching the tree again.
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

/**
 * A view binding for the item_shopping_commodity layout.
 */
public final class ItemShoppingCommodityBinding implements ViewBinding {
	/**
	 * Returned by getRoot, and typed as LinearLayout because bind casts the inflated root to that
	 * class.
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
	public final AppCompatTextView decimalsNumber;

	@NonNull
	public final AppCompatTextView jia;

	@NonNull
	public final AppCompatTextView jian;

	/**
	 * A TagFlowLayout from the com.zhy flowlayout library, so inflating this layout needs that
	 * library's class to be present.
	 */
	@NonNull
	public final TagFlowLayout label;

	@NonNull
	public final LinearLayout ll;

	@NonNull
	public final LinearLayout ll8;

	@NonNull
	public final LinearLayout llLabel;

	@NonNull
	public final AppCompatTextView number;

	@NonNull
	public final AppCompatTextView title;

	@NonNull
	public final AppCompatTextView wholeNumber;

	/**
	 * Reachable only from bind, which passes views it has already checked for null.
	 */
	private ItemShoppingCommodityBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
			@NonNull CheckBox checkbox, @NonNull AppCompatImageView cover,
			@NonNull AppCompatTextView decimalsNumber, @NonNull AppCompatTextView jia,
			@NonNull AppCompatTextView jian, @NonNull TagFlowLayout label, @NonNull LinearLayout ll,
			@NonNull LinearLayout ll8, @NonNull LinearLayout llLabel,
			@NonNull AppCompatTextView number, @NonNull AppCompatTextView title,
			@NonNull AppCompatTextView wholeNumber) {
		this.rootView = rootView;
		this.card = card;
		this.checkbox = checkbox;
		this.cover = cover;
		this.decimalsNumber = decimalsNumber;
		this.jia = jia;
		this.jian = jian;
		this.label = label;
		this.ll = ll;
		this.ll8 = ll8;
		this.llLabel = llLabel;
		this.number = number;
		this.title = title;
		this.wholeNumber = wholeNumber;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates without a parent, so the root's layout_ attributes have no container to be resolved
	 * against, and the view stays detached until the caller adds it.
	 */
	@NonNull
	public static ItemShoppingCommodityBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflation always passes attachToRoot false. If attachToParent is true the view is added
	 * afterwards with addView, so a null parent then throws NullPointerException.
	 */
	@NonNull
	public static ItemShoppingCommodityBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_shopping_commodity, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemShoppingCommodityBinding bind(@NonNull View rootView) {
		// Looks up every required child view; the first missing one is reported by its resource name.
		int id;
		// A break anywhere in this block skips the return below. id then still holds the ID of the
		// lookup that came back null.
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

			id = R.id.decimals_number;
			AppCompatTextView decimalsNumber = ViewBindings.findChildViewById(rootView, id);
			if (decimalsNumber == null) {
				break missingId;
			}

			id = R.id.jia;
			AppCompatTextView jia = ViewBindings.findChildViewById(rootView, id);
			if (jia == null) {
				break missingId;
			}

			id = R.id.jian;
			AppCompatTextView jian = ViewBindings.findChildViewById(rootView, id);
			if (jian == null) {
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

			// The resource ll_8 becomes the field ll8: each underscore is dropped and the
			// character after it capitalised, just as ll_label becomes llLabel.
			id = R.id.ll_8;
			LinearLayout ll8 = ViewBindings.findChildViewById(rootView, id);
			if (ll8 == null) {
				break missingId;
			}

			id = R.id.ll_label;
			LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
			if (llLabel == null) {
				break missingId;
			}

			id = R.id.number;
			AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
			if (number == null) {
				break missingId;
			}

			id = R.id.title;
			AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.whole_number;
			AppCompatTextView wholeNumber = ViewBindings.findChildViewById(rootView, id);
			if (wholeNumber == null) {
				break missingId;
			}

			// Throws ClassCastException if the supplied root is not a LinearLayout.
			return new ItemShoppingCommodityBinding((LinearLayout) rootView, card, checkbox, cover,
					decimalsNumber, jia, jian, label, ll, ll8, llLabel, number, title, wholeNumber);
		}
		// Gives a message such as "Missing required view with ID:
		// com.ellezo.myapplication:id/decimals_number".
		String missingId = rootView.getResources().getResourceName(id);
		// Unchecked, so when bind is reached through either inflate overload the exception
		// propagates out of inflate as well.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
