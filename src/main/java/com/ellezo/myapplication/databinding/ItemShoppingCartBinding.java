/*
 * Gives typed access to the three required children of the item_shopping_cart layout, whose root
 * is a LinearLayout. The inflate overloads create the view tree and pass it to bind. bind looks up
 * jin, rv and title in that order and builds the binding, or throws naming the first one that is
 * absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * A view binding for the item_shopping_cart layout.
 */
public final class ItemShoppingCartBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final AppCompatImageView jin;

	@NonNull
	public final RecyclerView rv;

	@NonNull
	public final CheckBox title;

	private ItemShoppingCartBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView jin,
			@NonNull RecyclerView rv, @NonNull CheckBox title) {
		this.rootView = rootView;
		this.jin = jin;
		this.rv = rv;
		this.title = title;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * parent supplies layout params only. The view is added by hand when attachToParent is true,
	 * which requires a non-null parent.
	 */
	@NonNull
	public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_shopping_cart, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemShoppingCartBinding bind(@NonNull View rootView) {
		// Looks up every required child view; the first missing one is reported by its resource name.
		int id;
		// id is overwritten before each lookup, so after a break it still holds the ID that was
		// not found.
		missingId: {
			id = R.id.jin;
			AppCompatImageView jin = ViewBindings.findChildViewById(rootView, id);
			if (jin == null) {
				break missingId;
			}

			id = R.id.rv;
			RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
			if (rv == null) {
				break missingId;
			}

			id = R.id.title;
			CheckBox title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the root is not a LinearLayout.
			return new ItemShoppingCartBinding((LinearLayout) rootView, jin, rv, title);
		}
		// With rv missing, getResourceName(R.id.rv) gives the package-qualified name ending in
		// id/rv for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
