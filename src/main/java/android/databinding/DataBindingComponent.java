package android.databinding;

/**
 * 数据绑定组件。没有自定义 BindingAdapter，所以为空接口。
 */
public interface DataBindingComponent {
}
