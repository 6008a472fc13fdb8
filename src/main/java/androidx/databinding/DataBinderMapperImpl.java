package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads, in the place the data binding compiler generates
 * it: the app module's mapper, which chains the library adapters' mapper in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belvotia.teenstweens.DataBinderMapperImpl());
  }
}
