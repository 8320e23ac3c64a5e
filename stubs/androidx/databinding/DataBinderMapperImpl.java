// Stand-in for the mapper the data-binding compiler generates in this package (this build runs no such
// compiler): DataBindingUtil creates it and it hands each layout on to the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalnevan.uae.DataBinderMapperImpl());
    }
}
