/*
 * Activity base that sets a data-binding content view from getLayoutId and gets the view model
 * from the subclass's createViewModel. It then gives the view model this activity as context,
 * registers it as a lifecycle observer and calls initView with the binding root. This order means
 * initView can rely on both binding and viewModel being set.
 */
package ui.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;

public abstract class BaseVmActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements UiContract {
    public B binding;
    public VM viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = createViewModel();
        viewModel.setContext(this);
        getLifecycle().addObserver(viewModel);
        initView(savedInstanceState, binding.getRoot());
    }

    /**
     * Must not return null: onCreate dereferences the result at once.
     */
    @NonNull
    public abstract VM createViewModel();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void showToast(String message) {
        ToastUtils.showShort(message);
    }
}
