// Stand-in for the data-binding runtime's DataBinderMapper (androidx.databinding:databinding-runtime is not
// served): the mapper that a module's generated DataBinderMapperImpl extends. Only the member the app's mapper
// calls; the app binds no layouts, so no mapper has binders to give.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The mappers of the modules this one depends on, which are asked too; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
