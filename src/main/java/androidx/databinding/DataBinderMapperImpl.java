package androidx.databinding;

/**
 * What the data binding plugin would generate: the mapper that DataBindingUtil loads, handing on
 * to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixtemex.recording.DataBinderMapperImpl());
    }
}
