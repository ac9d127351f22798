package android.databinding;

import android.view.View;

import com.example.pwx.demo.R;
import com.example.pwx.demo.databinding.ActivityMainBindingImpl;
import com.example.pwx.demo.databinding.ActivitySettingBindingImpl;
import com.example.pwx.demo.databinding.LayoutBottomSpeedBarBindingImpl;
import com.example.pwx.demo.databinding.LayoutCommonTitleBindingImpl;
import com.example.pwx.demo.databinding.ViewContentBindingImpl;

/**
 * The layout-id to binding mapping the data-binding compiler generates for this app's binding layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The root tag names the layout the view was inflated from, and matching needs it, so a
        // view without a tag is rejected.
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The id and the tag must both agree. A matching id with any other tag falls through to
        // the exception at the end.
        if (layoutId == R.layout.activity_main && "layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_setting && "layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_bottom_speed_bar && "layout/layout_bottom_speed_bar_0".equals(tag)) {
            return new LayoutBottomSpeedBarBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.layout_common_title && "layout/layout_common_title_0".equals(tag)) {
            return new LayoutCommonTitleBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.view_content && "layout/view_content_0".equals(tag)) {
            return new ViewContentBindingImpl(bindingComponent, view);
        }
        // Reached for any layout id not listed above, or for a listed id whose tag does not match
        // it.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
}
