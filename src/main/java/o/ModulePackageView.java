/*
 * Declares accessors for a DeclarationDescriptor that returns a list of package fragment
 * descriptors, a member scope, a fully qualified name, a boolean flag and a ModuleDescriptor.
 */
package o;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public interface ModulePackageView extends DeclarationDescriptor {
    List<PackageFragmentDescriptor> serializers();

    MemberScope placeholder();

    FqName measureWidgets();

    boolean onConnectionFailed();

    ModuleDescriptor onConnectionSuspended();
}
