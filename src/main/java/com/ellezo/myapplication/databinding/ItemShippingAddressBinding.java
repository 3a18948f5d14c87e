/*
 * Maps the item_shipping_address layout to typed, non-null view fields so callers reach its
 * children without repeated lookups. Both inflate overloads build the view tree and hand it to
 * bind. bind finds ten required children in alphabetical order of resource name, casts the root to
 * ConstraintLayout and passes them all to the private constructor. If any child is absent, bind
 * throws instead of returning a partial binding, so every field of a constructed instance refers
 * to a view in the same tree as the root.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * A view binding for the item_shipping_address layout.
 */
public final class ItemShippingAddressBinding implements ViewBinding {
	/**
	 * Kept private and returned through getRoot, so the root and the public child fields always
	 * come from one inflated tree.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final CheckBox checkbox;

	@NonNull
	public final LinearLayout ll;

	@NonNull
	public final LinearLayout llRedact;

	@NonNull
	public final AppCompatTextView name;

	@NonNull
	public final AppCompatTextView phone;

	@NonNull
	public final AppCompatTextView season;

	@NonNull
	public final AppCompatTextView title;

	@NonNull
	public final AppCompatTextView titleReplenish;

	@NonNull
	public final LinearLayout userinfo;

	@NonNull
	public final View xian;

	/**
	 * Private, so instances come only from bind, which has already confirmed that no argument is
	 * null.
	 */
	private ItemShippingAddressBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
			@NonNull LinearLayout ll, @NonNull LinearLayout llRedact, @NonNull AppCompatTextView name,
			@NonNull AppCompatTextView phone, @NonNull AppCompatTextView season,
			@NonNull AppCompatTextView title, @NonNull AppCompatTextView titleReplenish,
			@NonNull LinearLayout userinfo, @NonNull View xian) {
		this.rootView = rootView;
		this.checkbox = checkbox;
		this.ll = ll;
		this.llRedact = llRedact;
		this.name = name;
		this.phone = phone;
		this.season = season;
		this.title = title;
		this.titleReplenish = titleReplenish;
		this.userinfo = userinfo;
		this.xian = xian;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent, so layout_ attributes on the root element are not resolved against
	 * a container and the view is returned unattached.
	 */
	@NonNull
	public static ItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The inflater is always told not to attach. parent only supplies matching layout params, and
	 * the view is added by hand when attachToParent is true, in which case parent must be
	 * non-null.
	 */
	@NonNull
	public static ItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_shipping_address, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemShippingAddressBinding bind(@NonNull View rootView) {
		// Looks up every required child view; the first missing one is reported by its resource name.
		int id;
		// Each step stores its ID in id before the lookup. A break therefore leaves id naming the
		// absent view and skips past the return to the throw.
		missingId: {
			id = R.id.checkbox;
			CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
			if (checkbox == null) {
				break missingId;
			}

			id = R.id.ll;
			LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
			if (ll == null) {
				break missingId;
			}

			id = R.id.ll_redact;
			LinearLayout llRedact = ViewBindings.findChildViewById(rootView, id);
			if (llRedact == null) {
				break missingId;
			}

			id = R.id.name;
			AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
			if (name == null) {
				break missingId;
			}

			id = R.id.phone;
			AppCompatTextView phone = ViewBindings.findChildViewById(rootView, id);
			if (phone == null) {
				break missingId;
			}

			id = R.id.season;
			AppCompatTextView season = ViewBindings.findChildViewById(rootView, id);
			if (season == null) {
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

			id = R.id.userinfo;
			LinearLayout userinfo = ViewBindings.findChildViewById(rootView, id);
			if (userinfo == null) {
				break missingId;
			}

			id = R.id.xian;
			View xian = ViewBindings.findChildViewById(rootView, id);
			if (xian == null) {
				break missingId;
			}

			// Throws ClassCastException if the view passed to bind has a root that is not a
			// ConstraintLayout.
			return new ItemShippingAddressBinding((ConstraintLayout) rootView, checkbox, ll,
					llRedact, name, phone, season, title, titleReplenish, userinfo, xian);
		}
		// Gives a message such as "Missing required view with ID:
		// com.ellezo.myapplication:id/ll_redact".
		String missingId = rootView.getResources().getResourceName(id);
		// Unchecked, so callers need no try block; it is raised whenever the inflated layout lacks
		// one of these IDs.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
