/*
 * Lookup of a Java class's members by Name: method, field and record-component names come back as
 * sets, and for one name the matching methods, field or record component. Callers search by name
 * and get an empty collection or null when nothing matches in the shared Empty implementation.
 */
package o;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaRecordComponent;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface MemberIndex
{
    Set<Name> methodNames();
    
    JavaField findField(final Name name);
    
    Collection<JavaMethod> findMethods(final Name name);
    
    Set<Name> fieldNames();
    
    JavaRecordComponent findComponent(final Name name);
    
    Set<Name> componentNames();
    
    /**
     * Shared member-less index: every name set and the method collection are empty, and field and
     * component lookups return null. The lookups still pass the name to Checks.requireParam first,
     * so a null name goes through that check rather than being silently ignored.
     */
    public static final class Empty implements MemberIndex
    {
        public static final Empty INSTANCE = new Empty();
        
        private Empty() {
        }
        
        @Override
        public final Collection findMethods(final Name name) {
            Checks.requireParam((Object)name, "");
            return (Collection)CollectionsKt.emptyList();
        }
        
        @Override
        public final Set<Name> componentNames() {
            return (Set)SetsKt.emptySet();
        }
        
        @Override
        public final Set<Name> methodNames() {
            return (Set)SetsKt.emptySet();
        }
        
        @Override
        public final Set<Name> fieldNames() {
            return (Set)SetsKt.emptySet();
        }
        
        @Override
        public final JavaField findField(final Name name) {
            Checks.requireParam((Object)name, "");
            return null;
        }
        
        @Override
        public final JavaRecordComponent findComponent(final Name name) {
            Checks.requireParam((Object)name, "");
            return null;
        }
    }
}
