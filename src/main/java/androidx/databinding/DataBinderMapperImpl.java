// The merged mapper that DataBindingUtil loads by name; it delegates to the app's es.misavik.DataBinderMapperImpl.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new es.misavik.DataBinderMapperImpl());
  }
}
