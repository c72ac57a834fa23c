/*
 * Fragment base that inflates a data-binding layout from getLayoutId. In onViewCreated it builds
 * the view model, gives it the context, registers it as a lifecycle observer and then calls
 * initView. onDestroyView unregisters that observer again.
 */
package ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.base.BaseViewModel;

public abstract class BaseFragment<T extends ViewDataBinding, VM extends BaseViewModel> extends
        Fragment implements UiContract {
    public T binding;
    public VM viewModel;

    /**
     * Reads the second type argument of the immediate generic superclass. For class X extends
     * BaseFragment<XBinding, XViewModel>, it creates XViewModel through the Android view model
     * factory. Without type arguments it falls back to a plain BaseViewModel. The factory is
     * called directly and not through a ViewModelStore, so each call creates a new instance.
     */
    public VM createViewModel() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type t = ((ParameterizedType) type).getActualTypeArguments()[1];
            viewModel = (VM) ViewModelProvider.AndroidViewModelFactory.getInstance(MusicApplication.getInstance()).create((Class) t);
        } else {
            viewModel = (VM) new BaseViewModel();
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on viewModel having been set in onViewCreated; if the view was never created, it
        // is still null here.
        getLifecycle().removeObserver(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //创建viewModel,没有泛型参数时会创建{@link BaseViewModel}
        viewModel = createViewModel();
        viewModel.setContext(getContext());
        getLifecycle().addObserver(viewModel);
        //调用初始化方法
        initView(savedInstanceState, view);
    }

    public void showToast(String message) {
        ToastUtils.showShort(message);
    }
}
