/*
 * Connects the item_similar_recommendation layout, rooted in a LinearLayout, to fourteen typed
 * child views. The inflate overloads build the tree and call bind, which searches for each child
 * by resource ID in alphabetical order, from business_name to whole_number. When all are present,
 * bind hands them to the private constructor. When one is absent it throws, and the message names
 * that first absent ID.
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

/**
 * A view binding for the item_similar_recommendation layout.
 */
public final class ItemSimilarRecommendationBinding implements ViewBinding {
	/**
	 * Held separately so getRoot can return the LinearLayout type instead of a plain View.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final AppCompatTextView businessName;

	@NonNull
	public final CardView card;

	@NonNull
	public final AppCompatImageView cover;

	@NonNull
	public final AppCompatTextView coverTv;

	@NonNull
	public final AppCompatTextView decimalsNumber;

	@NonNull
	public final AppCompatTextView inventory;

	@NonNull
	public final LinearLayout ll;

	@NonNull
	public final LinearLayout ll1;

	@NonNull
	public final LinearLayout llCover;

	@NonNull
	public final LinearLayout llTab;

	@NonNull
	public final AppCompatTextView season;

	@NonNull
	public final AppCompatTextView title;

	@NonNull
	public final AppCompatTextView titleReplenish;

	@NonNull
	public final AppCompatTextView wholeNumber;

	/**
	 * Called only from bind once every lookup has returned a view, so each public field is
	 * non-null for the life of the instance.
	 */
	private ItemSimilarRecommendationBinding(@NonNull LinearLayout rootView,
			@NonNull AppCompatTextView businessName, @NonNull CardView card,
			@NonNull AppCompatImageView cover, @NonNull AppCompatTextView coverTv,
			@NonNull AppCompatTextView decimalsNumber, @NonNull AppCompatTextView inventory,
			@NonNull LinearLayout ll, @NonNull LinearLayout ll1, @NonNull LinearLayout llCover,
			@NonNull LinearLayout llTab, @NonNull AppCompatTextView season,
			@NonNull AppCompatTextView title, @NonNull AppCompatTextView titleReplenish,
			@NonNull AppCompatTextView wholeNumber) {
		this.rootView = rootView;
		this.businessName = businessName;
		this.card = card;
		this.cover = cover;
		this.coverTv = coverTv;
		this.decimalsNumber = decimalsNumber;
		this.inventory = inventory;
		this.ll = ll;
		this.ll1 = ll1;
		this.llCover = llCover;
		this.llTab = llTab;
		this.season = season;
		this.title = title;
		this.titleReplenish = titleReplenish;
		this.wholeNumber = wholeNumber;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with a null parent, leaving the view detached and its root layout_ attributes
	 * unresolved against any container.
	 */
	@NonNull
	public static ItemSimilarRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * attachToRoot is always false in the inflate call. When attachToParent is true the view is
	 * added with addView instead, and a null parent then throws NullPointerException.
	 */
	@NonNull
	public static ItemSimilarRecommendationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_similar_recommendation, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemSimilarRecommendationBinding bind(@NonNull View rootView) {
		// Looks up every required child view; the first missing one is reported by its resource name.
		int id;
		// Every lookup writes id first. When a break exits this block, id identifies the missing
		// view and the code after the block builds the error from it.
		missingId: {
			id = R.id.business_name;
			AppCompatTextView businessName = ViewBindings.findChildViewById(rootView, id);
			if (businessName == null) {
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

			id = R.id.cover_tv;
			AppCompatTextView coverTv = ViewBindings.findChildViewById(rootView, id);
			if (coverTv == null) {
				break missingId;
			}

			id = R.id.decimals_number;
			AppCompatTextView decimalsNumber = ViewBindings.findChildViewById(rootView, id);
			if (decimalsNumber == null) {
				break missingId;
			}

			id = R.id.inventory;
			AppCompatTextView inventory = ViewBindings.findChildViewById(rootView, id);
			if (inventory == null) {
				break missingId;
			}

			id = R.id.ll;
			LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
			if (ll == null) {
				break missingId;
			}

			// ll_1 becomes ll1 because the underscore is dropped, and a digit has no case to
			// change.
			id = R.id.ll_1;
			LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
			if (ll1 == null) {
				break missingId;
			}

			id = R.id.ll_cover;
			LinearLayout llCover = ViewBindings.findChildViewById(rootView, id);
			if (llCover == null) {
				break missingId;
			}

			id = R.id.ll_tab;
			LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
			if (llTab == null) {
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

			id = R.id.whole_number;
			AppCompatTextView wholeNumber = ViewBindings.findChildViewById(rootView, id);
			if (wholeNumber == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the view given to bind does not have a
			// LinearLayout as its root.
			return new ItemSimilarRecommendationBinding((LinearLayout) rootView, businessName, card,
					cover, coverTv, decimalsNumber, inventory, ll, ll1, llCover, llTab, season, title,
					titleReplenish, wholeNumber);
		}
		// Gives a message such as "Missing required view with ID:
		// com.ellezo.myapplication:id/cover_tv".
		String missingId = rootView.getResources().getResourceName(id);
		// For instance, if only inventory is missing, five lookups succeed, the sixth breaks, and
		// the exception names id/inventory.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
