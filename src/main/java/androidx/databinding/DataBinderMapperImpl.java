/*
 * Registers the app module's generated mapper with the merged mapper, so the app's own layouts can
 * be resolved.
 */
package androidx.databinding;

/**
 * The app's merged binding mapper, which the Android build would generate: DataBindingUtil binds
 * every layout through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.solvetix.qing.DataBinderMapperImpl());
    }
}
