/*
 * Bottom dialog offering camera and album actions plus a third button. The actions arrive as
 * Monitor callbacks through the constructor and are wired to the buttons in onViewCreated. Passing
 * delete turns the third button into a delete action, while leaving it null keeps it a plain
 * close. onActivityCreated sizes the window, and the binding is valid only between onCreateView
 * and onDestroyView.
 */
package com.ellezo.myapplication.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ellezo.myapplication.Monitor;
import com.ellezo.myapplication.databinding.DialogPhotoAlbumBinding;

/**
 * 底部选择框：拍照、相册，以及关闭（给了 delete 时改为删除）。每个按钮都会关闭对话框。
 */
public class PhotoAlbumDialog extends AppCompatDialogFragment {
    private DialogPhotoAlbumBinding binding;
    /**
     * camera and album must be non-null by the time their buttons are tapped; none of the
     * callbacks goes into the saved state.
     */
    private Monitor camera;
    private Monitor album;
    /**
     * Null unless the three-argument constructor was used; it decides both the third button's
     * label and its action.
     */
    private Monitor delete;

    public PhotoAlbumDialog() {
    }

    /**
     * Leaves delete null, so the third button only closes.
     */
    public PhotoAlbumDialog(Monitor camera, Monitor album) {
        this.camera = camera;
        this.album = album;
    }

    public PhotoAlbumDialog(Monitor camera, Monitor album, Monitor delete) {
        this(camera, album);
        this.delete = delete;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system after its process was restored, the dialog no longer has the
        // actions that its screen handed in, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPhotoAlbumBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Full width with bottom gravity puts the choices along the screen's bottom edge.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // camera and album run after dismiss, so the dialog is already closing when they run.
        binding.openCamera.setOnClickListener(v -> {
            dismiss();
            camera.call();
        });
        binding.openPhoto.setOnClickListener(v -> {
            dismiss();
            album.call();
        });
        if (delete != null) {
            // Without delete, the button keeps the label given in the layout.
            binding.close.setText("删除");
        }
        // delete runs before the dismiss, so a callback that dismisses the dialog itself is fine.
        binding.close.setOnClickListener(v -> {
            if (delete != null) {
                delete.call();
            }
            dismiss();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Queued in order, the removal runs before show adds the instance again, so showing
            // the same instance twice does not fail as already added.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            Log.e("DialogFragment", "show", e);
        }
    }
}
