/*
 * Gives typed access to the views of the fragment_sharing_application layout: a text view, an
 * image view and two included layouts, each exposed through its own binding object. inflate
 * creates the tree and hands its root to bind. bind resolves the four IDs in turn and returns a
 * complete instance, or throws a NullPointerException naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

public final class FragmentSharingApplicationBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so the layout's root must be of
     * that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView activationCode;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final LayoutBarBinding layoutBar;

    /**
     * The ID is layout_loading, but the included tree is bound with LayoutLoadingPBinding, so it
     * must contain the views that class requires.
     */
    @NonNull
    public final LayoutLoadingPBinding layoutLoading;

    private FragmentSharingApplicationBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView activationCode, @NonNull AppCompatImageView img,
            @NonNull LayoutBarBinding layoutBar, @NonNull LayoutLoadingPBinding layoutLoading) {
        this.rootView = rootView;
        this.activationCode = activationCode;
        this.img = img;
        this.layoutBar = layoutBar;
        this.layoutLoading = layoutLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSharingApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSharingApplicationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, even when a parent is
        // given, which is the view bind expects.
        View root = inflater.inflate(R.layout.fragment_sharing_application, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSharingApplicationBinding bind(@NonNull View rootView) {
        int id;
        // Each check leaves the block with id set to the lookup that failed, so the message after
        // the block always names the right view.
        missingId: {
            id = R.id.activation_code;
            AppCompatTextView activationCode = ViewBindings.findChildViewById(rootView, id);
            if (activationCode == null) {
                break missingId;
            }

            id = R.id.img;
            AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.layout_bar;
            View layoutBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutBar == null) {
                break missingId;
            }
            // A failure inside LayoutBarBinding.bind for the bar's own views propagates from here,
            // before the layout_loading lookup runs.
            LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

            id = R.id.layout_loading;
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            LayoutLoadingPBinding binding_layoutLoading = LayoutLoadingPBinding.bind(layoutLoading);

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new FragmentSharingApplicationBinding((LinearLayout) rootView, activationCode, img, binding_layoutBar,
                    binding_layoutLoading);
        }
        // Converts the failing numeric ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
