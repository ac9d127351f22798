// Stand-in for the data-binding runtime's DataBinderMapper: turns a layout id and its root view into a binding.
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
