package o;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.Collection;
import java.util.List;

public interface PackageFragmentSource {
    /**
     * Selection starts from startWidget and is driven by the predicate over WidgetItem values.
     */
    Collection<FqName> query(FqName startWidget, KotlinFunction1<? super Name, Boolean> predicate);

    List<PackageFragmentDescriptor> describe(FqName measureWidget);
}
