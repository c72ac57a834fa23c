package songs.play.free.play.music.free.play.musico.ui.main.viewmodel;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;

/**
 * 启动页 ViewModel
 */
public class SplashViewModel extends BaseViewModel {
}
