// Stand-in for androidx.databinding's runtime (databinding-runtime is not served here): inflates
// a layout and binds it through the app's merged mapper, androidx.databinding.DataBinderMapperImpl,
// which the app itself provides (the Android build would generate it).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBinderMapper mapper;

    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("the app's androidx.databinding.DataBinderMapperImpl is missing", e);
            }
        }
        return mapper;
    }

    public static DataBindingComponent getDefaultComponent() {
        // Always null here, with no setter. The library returns whatever setDefaultComponent last
        // stored.
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, null);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean attached = parent != null && attachToParent;
        int index = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // When attaching, only the first view the inflate added is bound. The library binds every
        // added view, as an array when there are several.
        return bind(bindingComponent, attached ? parent.getChildAt(index) : view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(null, content.getChildAt(0), layoutId);
    }

    /** The binding already made for root, or a new one for the layout its tag names. */
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding == null) {
            Object tag = root.getTag();
            int layoutId = tag instanceof String ? mapper().getLayoutId((String) tag) : 0;
            if (layoutId == 0) {
                throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
            }
            binding = mapper().getDataBinder(null, root, layoutId);
        }
        @SuppressWarnings("unchecked") T result = (T) binding;
        return result;
    }

    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        @SuppressWarnings("unchecked") T binding = (T) mapper().getDataBinder(bindingComponent, root, layoutId);
        return binding;
    }
}
