/*
 * Its constructor adds the app package's generated mapper to the merged mapper, so layout lookups
 * made through the runtime reach the app's own bindings.
 */
package androidx.databinding;

/**
 * What the data-binding processor generates for the app module: the runtime's DataBindingUtil
 * loads this class and asks it for every binding. It merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenlano.pictureshop.DataBinderMapperImpl());
  }
}
