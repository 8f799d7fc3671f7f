package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name: the app's own mapper, which in turn
 * collects the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new renbevio.app.com.renbevio.DataBinderMapperImpl());
  }
}
