/*
 * Adds nothing to BaseFragment; subclasses get its binding and view model setup under this name.
 */
package ui.base;

import androidx.databinding.ViewDataBinding;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;

public abstract class DataBindingFragment<T extends ViewDataBinding, VM extends
        BaseViewModel> extends BaseFragment<T, VM> {

}
