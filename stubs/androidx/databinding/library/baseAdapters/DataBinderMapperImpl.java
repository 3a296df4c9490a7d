// Stand-in for the data-binding runtime's own generated mapper (androidx.databinding:databinding-runtime is
// not served): the base adapters module has no layouts and depends on no other mapper.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
