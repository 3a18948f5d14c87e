/*
 * Binds the item_shopping_order layout, whose root is a ConstraintLayout, to fifteen typed child
 * views, among them a button and a card. A view usually arrives through one of the inflate
 * overloads, but a caller can also pass an already inflated view straight to bind. bind resolves
 * the children in alphabetical order of resource name. It either builds the binding from all of
 * them or throws, naming the first ID it could not find, so no caller ever sees a partially filled
 * instance.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * A view binding for the item_shopping_order layout.
 */
public final class ItemShoppingOrderBinding implements ViewBinding {
	/**
	 * Typed as ConstraintLayout so getRoot can return the concrete class without a cast at the
	 * call site.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final LinearLayout adjunction;

	@NonNull
	public final CardView card;

	@NonNull
	public final AppCompatImageView cover;

	@NonNull
	public final AppCompatTextView jia;

	@NonNull
	public final AppCompatTextView jian;

	@NonNull
	public final LinearLayout ll;

	@NonNull
	public final LinearLayout llDeploy;

	@NonNull
	public final LinearLayout llLabel;

	@NonNull
	public final LinearLayout llTab;

	@NonNull
	public final AppCompatTextView number;

	@NonNull
	public final AppCompatTextView price;

	@NonNull
	public final AppCompatTextView productPrice;

	/**
	 * The only button in this binding. A view of another class under the refund ID makes bind
	 * throw ClassCastException when the lookup result is assigned.
	 */
	@NonNull
	public final AppCompatButton refund;

	@NonNull
	public final AppCompatTextView salesOrderNum;

	@NonNull
	public final AppCompatTextView title;

	/**
	 * Private and called only from bind after all fifteen lookups succeed, so no field is ever
	 * null.
	 */
	private ItemShoppingOrderBinding(@NonNull ConstraintLayout rootView,
			@NonNull LinearLayout adjunction, @NonNull CardView card, @NonNull AppCompatImageView cover,
			@NonNull AppCompatTextView jia, @NonNull AppCompatTextView jian, @NonNull LinearLayout ll,
			@NonNull LinearLayout llDeploy, @NonNull LinearLayout llLabel, @NonNull LinearLayout llTab,
			@NonNull AppCompatTextView number, @NonNull AppCompatTextView price,
			@NonNull AppCompatTextView productPrice, @NonNull AppCompatButton refund,
			@NonNull AppCompatTextView salesOrderNum, @NonNull AppCompatTextView title) {
		this.rootView = rootView;
		this.adjunction = adjunction;
		this.card = card;
		this.cover = cover;
		this.jia = jia;
		this.jian = jian;
		this.ll = ll;
		this.llDeploy = llDeploy;
		this.llLabel = llLabel;
		this.llTab = llTab;
		this.number = number;
		this.price = price;
		this.productPrice = productPrice;
		this.refund = refund;
		this.salesOrderNum = salesOrderNum;
		this.title = title;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Same as the three-argument form with no parent: the view is not attached, and its root
	 * layout_ attributes are not applied against a container.
	 */
	@NonNull
	public static ItemShoppingOrderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * parent is passed to the inflater only for layout params. Attachment happens afterwards
	 * through addView, which needs a non-null parent when attachToParent is true.
	 */
	@NonNull
	public static ItemShoppingOrderBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_shopping_order, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemShoppingOrderBinding bind(@NonNull View rootView) {
		// Looks up every required child view; the first missing one is reported by its resource name.
		int id;
		// The labelled block works as a forward jump. Each null result breaks out with id still
		// set to the failing lookup, while success reaches the return and never runs the throw.
		missingId: {
			id = R.id.adjunction;
			LinearLayout adjunction = ViewBindings.findChildViewById(rootView, id);
			if (adjunction == null) {
				break missingId;
			}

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

			id = R.id.ll;
			LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
			if (ll == null) {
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

			id = R.id.number;
			AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
			if (number == null) {
				break missingId;
			}

			id = R.id.price;
			AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
			if (price == null) {
				break missingId;
			}

			id = R.id.product_price;
			AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
			if (productPrice == null) {
				break missingId;
			}

			id = R.id.refund;
			AppCompatButton refund = ViewBindings.findChildViewById(rootView, id);
			if (refund == null) {
				break missingId;
			}

			id = R.id.sales_order_num;
			AppCompatTextView salesOrderNum = ViewBindings.findChildViewById(rootView, id);
			if (salesOrderNum == null) {
				break missingId;
			}

			id = R.id.title;
			AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			// The cast fails with ClassCastException when the root of the bound view is not a
			// ConstraintLayout.
			return new ItemShoppingOrderBinding((ConstraintLayout) rootView, adjunction, card, cover,
					jia, jian, ll, llDeploy, llLabel, llTab, number, price, productPrice, refund,
					salesOrderNum, title);
		}
		// Gives a message such as "Missing required view with ID:
		// com.ellezo.myapplication:id/sales_order_num".
		String missingId = rootView.getResources().getResourceName(id);
		// For example, a layout without ll_tab passes the first eight lookups and breaks at the
		// ninth, so this line throws with id/ll_tab in the message.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
