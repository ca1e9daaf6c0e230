package androidx.databinding;

/**
 * Made per app by the data-binding compiler: the merged mapper that DataBindingUtil loads by name. It holds the
 * mappers of the app's modules; each module mapper adds its library mappers through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new xe.DataBinderMapperImpl());
    addMapper(new com.dordetro.app.DataBinderMapperImpl());
    addMapper(new com.dranotix.mobile.discovery.DataBinderMapperImpl());
    addMapper(new com.dranotix.discoveryapi.DataBinderMapperImpl());
    addMapper(new com.dralanor.circumflex.android.DataBinderMapperImpl());
    addMapper(new com.dralanor.scratchviewmodel.DataBinderMapperImpl());
  }
}
