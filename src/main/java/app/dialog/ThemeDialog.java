/*
 * Shows a full-width bottom sheet for one item: its name, artist and cover image, a row of
 * optional actions, and a theme picture behind them. Each action is shown only if its listener was
 * set before initViews runs; otherwise its view is hidden. A click dismisses the sheet and then
 * calls the matching listener with the clicked view. After layout, the thumbnail's height is set
 * to the root's height. loadThemeImage then fills the thumbnail from the theme info stored as JSON
 * in ReverbPrefs.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.res.ColorRes;
import app.res.PrimaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;

import songs.play.free.play.music.free.play.musico.bean.ThemeInfoBean;

import app.databinding.ItemDetailBinding;

import app.media.ImageLoader;
import app.media.JsonUtils;
import app.media.CoverImages;

import prefs.ReverbPrefs;

public class ThemeDialog extends BaseDialog<ItemDetailBinding> {
    /**
     * Used only when not empty; otherwise the layout's own title text stays.
     */
    public String title;
    @Override
    public int getLayoutId() {
        return PrimaryResIds.itemDetail;
    }

    /**
     * Each click handler dismisses the sheet before forwarding the view, so the listener runs
     * after the dismiss has been requested.
     */
    private void onPlayClicked(View  view) {
        dismiss();
        playListener.onClick(view);
    }
    private void onFavoriteClicked(View view) {
        dismiss();
        favoriteListener.onClick(view);
    }
    private void onDownloadClicked(View view) {
        dismiss();
        downloadListener.onClick(view);
    }
    private void onCopyClicked(View view) {
        dismiss();
        copyListener.onClick(view);
    }
    private void onDeleteClicked(View view) {
        dismiss();
        deleteListener.onClick(view);
    }
    private void onShareClicked(View view) {
        dismiss();
        shareListener.onClick(view);
    }

    /**
     * Reads binding, so it is only usable after onCreateView.
     */
    public ImageView getImageView() {
        return binding.coverImage;
    }
        public final void onEditClicked(View view) {
            dismiss();
            editListener.onClick(view);
        }
        public final void onReportClicked(View view) {
            dismiss();
            reportListener.onClick(view);
        }

        public final void onRemoveClicked(View view) {
            dismiss();
            removeListener.onClick(view);
        }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs from a posted task after layout, when getHeight returns the laid-out size, and makes
     * the thumbnail exactly as tall as the root view.
     */
    public final void adjustHeight() {
        int height = binding.getRoot().getHeight();

        ViewGroup.LayoutParams param = binding.thumbnailImage.getLayoutParams();
        param.height = height;

        binding.thumbnailImage.setLayoutParams(param);

        // 确保图片可见
        binding.thumbnailImage.setVisibility(View.VISIBLE);
    }

    @Override
    public int getDialogWidth() {
        // BaseDialog.onStart copies this value into the window's layout width, so the window spans
        // the full width instead of the default eight tenths.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * The name, artist and cover URL are read once in initViews, so setTexts must be called before
     * the dialog is shown.
     */
    public String  nameText = "";
    public String artistText = "";
    public String coverUrl = "";
    /**
     * Each listener field decides both the click target and the visibility of its view in
     * initViews; setting one after that changes neither.
     */
    public View.OnClickListener editListener;
    public View.OnClickListener shareListener;
    public View.OnClickListener removeListener;
    public View.OnClickListener reportListener;

    public View.OnClickListener playListener;
    public View.OnClickListener favoriteListener;

    public View.OnClickListener downloadListener;

    public View.OnClickListener copyListener;
    public View.OnClickListener deleteListener;

    public void setReportListener(View.OnClickListener listener) {
        reportListener = listener;
    }

    public void setEditListener(View.OnClickListener listener) {
        editListener = listener;
    }

    public void setShareListener(View.OnClickListener listener) {
        shareListener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public  void  setTexts(String nameText, String artistText, String coverUrl) {
        this.nameText = nameText;
        this.artistText = artistText;
        this.coverUrl = coverUrl;
    }

    public void setCopyListener(View.OnClickListener listener) {
        copyListener = listener;
    }

    public void setDeleteListener(View.OnClickListener listener) {
        deleteListener = listener;
    }

    public void setPlayListener(View.OnClickListener listener) {
        playListener = listener;
    }

    public void setFavoriteListener(View.OnClickListener listener) {
        favoriteListener = listener;
    }

    public void setDownloadListener(View.OnClickListener listener) {
        downloadListener = listener;
    }

    @Override
    public void initViews(View rootView) {
        // Sets the flag during view creation, before BaseDialog.onStart reads it, so the bottom
        // gravity and animation take effect.
        setBottomGravity(true);

        ImageView coverImage = rootView.findViewById(ViewIds.songCover);
        ImageView copyButton = rootView.findViewById(ViewIds.copyButton);
        TextView songText = rootView.findViewById(ViewIds.songName);
        TextView artistView = rootView.findViewById(ViewIds.artistName);

        songText.setText(nameText);
        artistView.setText(artistText);
        ImageLoader.loadImage(coverImage, coverUrl);

        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }

        // Every action follows the same rule: with a listener the view gets the click handler, and
        // without one it is set to GONE. favoriteListener drives removeFromPlaylistRow and
        // downloadListener drives renameRow.
        if (playListener != null) {
            binding.playRow.setOnClickListener(this::onPlayClicked);
        }else {
            binding.playRow.setVisibility(View.GONE);
        }

        if (favoriteListener != null) {
            binding.removeFromPlaylistRow.setOnClickListener(this::onFavoriteClicked);
        }else {
            binding.removeFromPlaylistRow.setVisibility(View.GONE);

        }

        if (downloadListener != null) {
            binding.renameRow.setOnClickListener(this::onDownloadClicked);
        }else {
            binding.renameRow.setVisibility(View.GONE);
        }


        // The copy button comes from findViewById rather than binding; it follows the same
        // listener-or-GONE rule.
        if(copyListener != null) {
            copyButton.setOnClickListener(this::onCopyClicked);
        }else{
            copyButton.setVisibility(View.GONE);  // 也需要隐藏复制按钮
        }
        if(deleteListener != null) {
            rootView.findViewById(ViewIds.deleteButton).setOnClickListener(this::onDeleteClicked);
        } else {
            rootView.findViewById(ViewIds.deleteButton).setVisibility(View.GONE);
        }
        if(shareListener != null) {
            rootView.findViewById(ViewIds.shareButton).setOnClickListener(this::onShareClicked);
        }else {
            rootView.findViewById(ViewIds.shareButton).setVisibility(View.GONE);
        }
        if(editListener != null) {
            rootView.findViewById(ViewIds.editButton).setOnClickListener(this::onEditClicked);
        }else {
            rootView.findViewById(ViewIds.editButton).setVisibility(View.GONE);
        }

        if(reportListener != null) {
            rootView.findViewById(ViewIds.reportButton).setOnClickListener(this::onReportClicked);
        }else{
            rootView.findViewById(ViewIds.reportButton).setVisibility(View.GONE);
        }

        // removeListener is set through setRemoveListener, which is declared after initViews; it
        // follows the same rule.
        if (removeListener != null) {
            rootView.findViewById(ViewIds.removeButton).setOnClickListener(this::onRemoveClicked);
        } else {
            rootView.findViewById(ViewIds.removeButton).setVisibility(View.GONE);
        }


            // 在控件布局后调整高度
        binding.getRoot().post(this::adjustHeight);

        // 加载主题图片
            loadThemeImage(getContext(), binding.thumbnailImage);
        }

    public void setRemoveListener(View.OnClickListener listener) {
        removeListener = listener;
    }

    /**
     * 加载主题图片到ImageView
     * @param context 上下文
     * @param imageView 目标ImageView
     */
    public void loadThemeImage(Context context, final ImageView imageView) {
        // 获取 ThemeInfoBean
        String themeInfoJson = ReverbPrefs.getThemeInfoJson();
        ThemeInfoBean themeInfo = (ThemeInfoBean) JsonUtils.fromJson(themeInfoJson, ThemeInfoBean.class);

        if (themeInfo == null) {
            themeInfo = new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    true
            );
        }
        String smallName = themeInfo.getSmallName();
        String name = themeInfo.getOriginalName();
        
        // When this match holds, the placeholder colour is used and no image is loaded.
        if (TextUtils.equals(smallName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // 使用纯色作为主题背景
            ColorDrawable placeholder = new ColorDrawable(context.getResources().getColor(ColorRes.themePlaceholder));
            if (imageView != null) {
                imageView.setImageDrawable(placeholder);
            }
        } else if (TextUtils.equals(smallName, StringDecoder.decode(new byte[]{}, new byte[]{})) && 
              !TextUtils.isEmpty(themeInfo.getLocalThemePath())) {
            // 有本地路径时加载本地图片
            String themePath = themeInfo.getLocalThemePath();
            // This branch needs both the second small-name match and a non-empty local path; a
            // match with an empty path falls through to the resource branch.
            if (imageView != null) {
                // Glide.with(imageView) ties the request to the view's lifecycle, unlike the
                // resource branch, which uses the context.
                Glide.with(imageView)
                        .load(themePath)
                        .into(new CustomTarget() {
                            @Override
                            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                // The raw CustomTarget hands over an Object, so it is cast to
                                // Drawable before being set on the view.
                                showDrawable((Drawable) resource, transition);
                            }
                            public void showDrawable(Drawable resource, Transition transition) {
                                imageView.setImageDrawable(resource);
                            }
                            // When Glide clears the target, the view falls back to the same
                            // placeholder colour as the first branch instead of keeping a recycled
                            // drawable.
                            @Override
                            public void onLoadCleared(@Nullable Drawable drawable) {
                                // 加载被清除时使用默认背景色
                                ColorDrawable placeholder = new ColorDrawable(context.getResources().getColor(ColorRes.themePlaceholder));
                                if (imageView != null) {
                                    imageView.setImageDrawable(placeholder);
                                }
                            }
                        });
            }
        } else {
            // 按主题名加载资源图片
            int resId = CoverImages.getResourceId(name);
            // The resource id comes from CoverImages by the theme's original name, not by its
            // small name.
            if (imageView != null) {
                Glide.with(context)
                    .load(resId)
                    .into(new CustomTarget() {
                        @Override
                        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                            showDrawable((Drawable) resource, transition);
                        }
                        public void showDrawable(Drawable resource, Transition transition) {
                            imageView.setImageDrawable(resource);
                        }
                        // As in the local-file branch, clearing the load puts the placeholder
                        // colour back on the view.
                        @Override
                        public void onLoadCleared(@Nullable Drawable drawable) {
                            // 加载被清除时使用默认背景色
                            ColorDrawable placeholder = new ColorDrawable(context.getResources().getColor(ColorRes.themePlaceholder));
                            if (imageView != null) {
                                imageView.setImageDrawable(placeholder);
                            }
                        }
                    });
            }
        }
    }
}
