/*
 * Shows a horizontal list of themes under a large preview, with an unlock button that appears only
 * for locked themes. initView restores the stored theme from JSON prefs, or builds a default in
 * place, and restores the stored list index. Tapping an item updates the preview and highlight and
 * applies that theme at once through ThemeViewModel. The unlock button stamps an unlock time on
 * the selected theme, saves the whole adapter list and applies the theme again. pendingUnlock is
 * set by any tap and then decides whether back is allowed, via isAdWatched, and whether onDestroy
 * closes other theme activities.
 */
package songs.play.free.play.music.free.play.musico.ui.main.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;

import java.util.List;

import app.adapter.ThemeAdapter;
import app.databinding.RecyclerCardBinding;
import app.dialog.RatingDialog;
import app.media.CoverImages;
import app.media.JsonUtils;
import app.res.ColorRes;
import app.res.ConstIds;
import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;
import prefs.ReverbPrefs;
import app.widget.SpacingItemDecoration;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import com.chad.library.adapter.base.BaseQuickAdapter;

import ui.base.BaseThemeActivity;

import songs.play.free.play.music.free.play.musico.bean.ThemeInfoBean;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.ThemeViewModel;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 主题界面
 */
public class ThemeActivity extends BaseThemeActivity<RecyclerCardBinding, ThemeViewModel> implements OnItemClickListener, View.OnClickListener {

    /**
     * Starts as the stored theme and then follows each tapped item; toggleUnlock and onClick act
     * on it.
     */
    public ThemeInfoBean selectedTheme; // 当前选中的主题
    /**
     * Changed only in onItemClick. initView restores the highlighted index on the adapter but
     * leaves this at 0, and toggleUnlock passes this value to applyTheme.
     */
    public int selectedPosition = 0; // 当前选中的主题索引
    /**
     * Set true by the first item tap; nothing in this class sets it back to false, so it stays
     * true for the rest of this activity's life.
     */
    public boolean pendingUnlock = false; // 是否已选择过主题
    public ThemeAdapter themeAdapter;

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // 初始化主题信息
        ThemeInfoBean currentTheme = (ThemeInfoBean) JsonUtils.fromJson(ReverbPrefs.getThemeInfoJson(), ThemeInfoBean.class);
        // If no theme JSON is stored or it parses to null, a default ThemeInfoBean is built here
        // so the rest of initView never works with null.
        if (currentTheme == null) {
            currentTheme = new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        selectedTheme = currentTheme;

        // 设置初始状态
        binding.unlockButton.setVisibility(View.GONE);
        // The button is hidden first and shown again only for a locked theme, so its visibility
        // always matches the current theme whatever the layout default is.
        if (!currentTheme.isUnlock()) {
            binding.unlockButton.setVisibility(View.VISIBLE);
        }
        String smallName = currentTheme.getSmallName();
        // 加载默认背景
        if (TextUtils.equals(smallName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The preview has three cases. A default name gives a plain color. A local-image name
            // with a non-empty stored path loads that path with Glide. Anything else, including a
            // local name with an empty path, loads a drawable looked up by the original name.
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(ColorRes.defaultTheme));
            binding.icon.setImageDrawable(colorDrawable);
        } else if (TextUtils.equals(smallName, StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !TextUtils.isEmpty(currentTheme.getLocalThemePath())) {
            // 加载本地背景
            String localThemePath = currentTheme.getLocalThemePath();
            Glide.with(binding.icon).load(localThemePath).into(binding.icon);
        } else {
            // 按名称加载资源图片
            String originalName = currentTheme.getOriginalName();
            int resourceId = CoverImages.getResourceId(originalName);
            Glide.with(binding.icon).load(resourceId).into(binding.icon);
        }

        // 初始化适配器
        themeAdapter = new ThemeAdapter();
        List<ThemeInfoBean> themeInfoBeans = viewModel.loadThemes();
        themeAdapter.addData(themeInfoBeans);
        themeAdapter.setOnItemClickListener(this);

        // 设置列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The decoration is added only when the list has none, so running initView again on the
        // same RecyclerView does not stack spacing. Its size comes from the theme count loaded
        // just above.
        if (binding.list.getItemDecorationCount() == 0) {
            SpacingItemDecoration itemDecoration = new SpacingItemDecoration(SpacingItemDecoration.Orientation.HORIZONTAL, themeInfoBeans.size());
            itemDecoration.setEdgeSpacing(0);
            binding.list.addItemDecoration(itemDecoration);
        }
        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(themeAdapter);

        // 设置选中位置
        int savedPosition = ReverbPrefs.getThemeIndex();
        // -1 means no index is stored, and the first theme is then highlighted. For a positive
        // index the list scrolls to the item before it, so the highlighted item is not pinned to
        // the left edge. For example, stored 5 scrolls to 4 and highlights 5, while stored 0
        // scrolls to 0.
        if (savedPosition != -1) {
            if (savedPosition > 0) {
                // 先滚动到选中项的前一项
                binding.list.scrollToPosition(savedPosition - 1);
            } else {
                binding.list.scrollToPosition(savedPosition);
            }
            themeAdapter.setSelectedPosition(savedPosition);
        } else {
            themeAdapter.setSelectedPosition(0);
        }

        // 设置返回按钮点击事件
        binding.topBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 按语言修改返回按钮图标
        String language = getResources().getConfiguration().locale.getLanguage();
        // The back icon is replaced only when the device locale's language code equals one
        // specific decoded value.
        if (TextUtils.equals(language, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            binding.topBar.getIvLeft().setImageResource(ConstIds.iconBack);
        }

        binding.unlockButton.setOnClickListener(this);
    }

    @Override
    public ThemeViewModel createViewModel() {
        return new ThemeViewModel();
    }

    @Override
    public int getLayoutId() {
        return PrimaryResIds.recycler_card;
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while pendingUnlock is set and isAdWatched returns false. Because the
        // flag stays true after the first tap, every later back press goes through this check.
        if (pendingUnlock && !isAdWatched()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // selectedTheme is already non-null after initView, so in practice the unlock runs on
        // every click of this button.
        if (v.getId() == ViewIds.unlockButton) {
            if (selectedTheme != null) {
                toggleUnlock();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Unlike initView, this preview has no local-path branch: a non-default name always
        // resolves to a drawable resource, loaded into a CustomTarget that sets it on the preview.
        ThemeInfoBean item = (ThemeInfoBean) adapter.getItem(position);
        selectedTheme = item;
        selectedPosition = position;
        binding.unlockButton.setVisibility(View.GONE);
        if (!item.isUnlock()) {
            binding.unlockButton.setVisibility(View.VISIBLE);
        }
        String smallName = item.getSmallName();
        String originalName = item.getOriginalName();
        // 加载默认背景
        if (TextUtils.equals(smallName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(ColorRes.defaultTheme));
            binding.icon.setImageDrawable(colorDrawable);
        } else {
            int resId = CoverImages.getResourceId(originalName);
            Glide.with(this).load(resId).into(new CustomTarget() {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    showDrawable((Drawable) resource, transition);
                }

                public void showDrawable(Drawable resource, Transition transition) {
                    binding.icon.setImageDrawable(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
        themeAdapter.setSelectedPosition(position);

        // The tapped theme is applied at once, even when it is still locked, after the stored
        // local theme path has been cleared.
        pendingUnlock = true;
        ReverbPrefs.setThemePath("");
        viewModel.applyTheme(this, item, position);
        clearPending();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Other theme activities are closed only if a tap happened and the last selected theme is
        // unlocked when this activity is destroyed.
        if (pendingUnlock && selectedTheme != null && selectedTheme.isUnlock()) {
            viewModel.closeOtherThemeActivities(this);
        }
    }

    /**
     * Back navigation depends only on what RatingDialog.canShow2 returns for this activity's
     * fragment manager.
     */
    public final boolean isAdWatched() {
        return RatingDialog.canShow2(getSupportFragmentManager());
    }

    public final void toggleUnlock() {
        // When selectedTheme came from a tap it is the adapter's own item, so notifyDataSetChanged
        // and saveThemes both see the new unlock time. Any exception skips the remaining steps
        // without notice; a failure in saveThemes, for example, leaves the time stamped in memory
        // but shows no toast.
        try {
            binding.unlockButton.setVisibility(View.GONE);
            selectedTheme.setUnlockTime(System.currentTimeMillis());
            themeAdapter.notifyDataSetChanged();
            List<ThemeInfoBean> themeList = themeAdapter.getData();
            viewModel.saveThemes(themeList);
            viewModel.applyTheme(this, selectedTheme, selectedPosition);
            showToast(getResources().getString(SecondaryResIds.themeUnlocked));
        } catch (Exception ignored) {
        }
    }

    private void clearPending() {
    }

}
