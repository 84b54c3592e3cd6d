package androidx.databinding;

/**
 * The mapper DataBindingUtil looks for, as the data-binding compiler writes it for the app: the
 * app's mapper, which brings in the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new net.elvalia.qrscanner.DataBinderMapperImpl());
  }
}
