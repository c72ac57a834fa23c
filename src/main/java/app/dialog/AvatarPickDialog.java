/*
 * Lets the user pick an image by camera or gallery, then sends it through ImageCropActivity and
 * hands the cropped path to a listener. The camera button first asks for a permission through
 * XXPermissions. Once granted, launchCamera creates a timestamped file, stores it in photoFile and
 * starts the capture. onActivityResult then sorts the three request codes: gallery and camera
 * results both become a crop request, and the crop result reaches the listener. photoFile is kept
 * in the instance state so the camera result can still find its file after the dialog is
 * recreated.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

import app.config.AppConfig;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import app.res.PrimaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;

import songs.play.free.play.music.free.play.musico.ui.main.activity.ImageCropActivity;

import app.databinding.PanelPairBinding;

/**
 * 图片选择对话框
 * 使用相机拍照或从相册选择图片，然后进行裁剪
 */
public class AvatarPickDialog extends BindingDialog<PanelPairBinding> {

    /**
     * Receives the path from the crop result's EXTRA_PATH extra; only called when the crop
     * activity returns its own result code.
     */
    public interface OnImagePickListener {
        void onImagePicked(String imagePath);
    }

    /**
     * May stay null; onActivityResult checks it before calling, so a crop with no listener is
     * silently dropped.
     */
    public OnImagePickListener imagePickListener;
    /**
     * The three request codes must differ, because onActivityResult chooses its branch by matching
     * them one after another.
     */
    public final int REQUEST_CAMERA = 560;
    public final int REQUEST_CROP = 561;
    public final int REQUEST_GALLERY = 562;
    /**
     * Passed to FileProvider.getUriForFile on API 24 and above; it must name a provider the app
     * declares, or getUriForFile throws.
     */
    public String fileProviderAuthority = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set by launchCamera before the camera starts, read back when the REQUEST_CAMERA result
     * arrives, and saved and restored under the "photoFile" key.
     */
    public File photoFile;

    @Override
    public int getLayoutId() {
        return PrimaryResIds.panelPair;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the camera may outlive this process: take back the file it writes to
        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState.
            photoFile = (File) savedInstanceState.getSerializable("photoFile");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photoFile", photoFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is not checked here; a cancelled pick normally gives null data or a null
        // Uri, and both return early without dismissing.
        if (requestCode == REQUEST_GALLERY) {
            // 从相册选择图片
            if (data == null) {
                return;
            }

            Uri imageUri = data.getData();

            if (imageUri == null) {
                return;
            }

            // The picked Uri is forwarded as a string under a decoded extra key; the crop result
            // comes back as REQUEST_CROP.
            Intent intent = new Intent(getContext(), ImageCropActivity.class);
                        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), imageUri.toString());

            startActivityForResult(intent, REQUEST_CROP);

        } else if (requestCode == REQUEST_CAMERA) {
            // 拍照
            if (resultCode == Activity.RESULT_OK) {
                Uri imageUri;

                // Rebuilds the Uri the same way launchCamera built it, so the crop activity gets
                // the same kind of Uri the camera wrote to.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(getContext(), fileProviderAuthority, photoFile);
                } else {
                    imageUri = Uri.fromFile(photoFile);
                }

                Intent intent = new Intent(getContext(), ImageCropActivity.class);
                                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), imageUri.toString());

                startActivityForResult(intent, REQUEST_CROP);
            }

        } else if (requestCode == REQUEST_CROP) {
            // 裁剪图片
            if (resultCode == ImageCropActivity.resultCode) {
                String path = data.getStringExtra(ImageCropActivity.EXTRA_PATH);

                if (imagePickListener != null) {
                    imagePickListener.onImagePicked(path);
                }
            } else {
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void initViews(View rootView) {
        rootView.findViewById(ViewIds.cameraButton).setOnClickListener(this::onOptionClick);
        rootView.findViewById(ViewIds.galleryButton).setOnClickListener(this::onOptionClick);
    }

    /**
     * The mkdirs result is ignored. The file name is the current millisecond count plus a decoded
     * suffix, so two launches in the same millisecond would reuse one name.
     */
    public final void launchCamera() {
        String folder = AppConfig.dcimDirectoryPath;
        File dir = new File(folder);

        if (!dir.exists()) {
            dir.mkdirs();
        }

        String filename = "" + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
        File image = new File(folder, filename);

        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Uri imageUri = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(getContext(), fileProviderAuthority, image);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), imageUri);
        } else {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromFile(image));
        }

        // Stored before the activity starts, so onActivityResult and onSaveInstanceState can both
        // reach the target file.
        photoFile = image;

        startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void onOptionClick(View v) {
        int id = v.getId();

        // The camera only opens after the permission is granted; a denial leaves the dialog open
        // and does nothing else.
        if (id == ViewIds.cameraButton) {
            // 使用相机
            XXPermissions.with(this)
                    .permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List permissions, boolean all) {
                            launchCamera();
                        }

                        @Override
                        public void onDenied(List permissions, boolean never) {
                            // Do nothing
                        }
                    });

        } else if (id == ViewIds.galleryButton) {
            // 从相册选择
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));

            startActivityForResult(intent, REQUEST_GALLERY);


        }
    }

    public void setImagePickListener(OnImagePickListener imagePickListener) {
        this.imagePickListener = imagePickListener;
    }
}
