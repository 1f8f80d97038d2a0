package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: merges the app's own layout-to-binding mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torverio.lamj.DataBinderMapperImpl());
    }
}
