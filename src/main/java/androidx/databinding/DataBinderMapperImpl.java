package androidx.databinding;

/**
 * Hand-written in place of the generated class that DataBindingUtil loads by this name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mellavel.ework.DataBinderMapperImpl());
    addMapper(new com.welsalia.common.DataBinderMapperImpl());
  }
}
