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
 * Содержит общую структуру: фоновое изображение, контейнер, контентный layout,
 * RecyclerView и оверлейное изображение.
 */
public abstract class ToolbarListBaseBinding extends ViewDataBinding {

  /**
   * Фоновое изображение экрана.
   */
  public final ImageView backgroundImage;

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
   * @param backgroundImage фоновое изображение
   * @param container основной контейнер
   * @param contentLayout контентный layout
   * @param recyclerView список элементов
   * @param overlayImage оверлейное изображение
   */
  public ToolbarListBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView backgroundImage,
                                FrameLayout container,
                                LinearLayout contentLayout,
                                RecyclerView recyclerView,
                                ImageView overlayImage) {
    // Fields below are still unset while the base constructor runs, so nothing it calls can read
    // these views yet.
    super(bindingComponent, root, localFieldCount);

    // Each view is stored as passed, with no null or type check; the subclass decides which
    // bindings slot feeds each parameter.
    this.backgroundImage = backgroundImage;
    this.container = container;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.overlayImage = overlayImage;
  }
}
