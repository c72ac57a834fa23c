package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Базовый биндинг для списочного экрана.
 * <p>
 * Содержит общую структуру: кнопку закрытия, контейнер, контентный layout,
 * RecyclerView и оверлейное изображение.
 */
public abstract class ToolbarListBaseBinding extends ViewDataBinding {

  /**
   * Кнопка закрытия экрана.
   */
  public final ImageView closeButton;

  /**
   * Основной контейнер.
   */
  public final FrameLayout container;

  /**
   * Контейнер для основного содержимого.
   */
  public final LinearLayout contentLayout;

  /**
   * Список элементов.
   */
  public final RecyclerView recyclerView;

  /**
   * Оверлейное изображение.
   */
  public final ImageView overlayImage;

  /**
   * Конструктор базового binding-класса для списочного экрана.
   *
   * @param bindingComponent компонент биндинга
   * @param root корневой View
   * @param localFieldCount количество биндинг-полей
   * @param closeButton кнопка закрытия
   * @param container основной контейнер
   * @param contentLayout контентный layout
   * @param recyclerView список элементов
   * @param overlayImage оверлейное изображение
   */
  public ToolbarListBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView closeButton,
                                FrameLayout container,
                                LinearLayout contentLayout,
                                RecyclerView recyclerView,
                                ImageView overlayImage) {
    // Fields below are still unset while the base constructor runs, so nothing it calls can read
    // these views yet.
    super(bindingComponent, root, localFieldCount);

    // Each view is stored as passed, with no null or type check; the subclass decides which
    // bindings slot feeds each parameter.
    this.closeButton = closeButton;
    this.container = container;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.overlayImage = overlayImage;
  }
}
