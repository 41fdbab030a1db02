package o;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Lookups are keyed by Identifier. The single-item finders return null when a name is absent.
 */
public interface MemberIndex
{
    Set<Identifier> methodNames();
    
    IndexedField findField(final Identifier name);
    
    Collection<IndexedMethod> findMethods(final Identifier name);
    
    Set<Identifier> fieldNames();
    
    IndexedComponent findComponent(final Identifier name);
    
    Set<Identifier> componentNames();
    
    /**
     * Shared index with no members. All name sets are empty and every lookup misses, but a null
     * name is still rejected.
     */
    public static final class Empty implements MemberIndex
    {
        public static final Empty INSTANCE = new Empty();
        
        private Empty() {
        }
        
        @Override
        public final Collection findMethods(final Identifier name) {
            Checks.requireParam((Object)name, "");
            return (Collection)CollectionsKt.emptyList();
        }
        
        @Override
        public final Set<Identifier> componentNames() {
            return (Set)EmptyCollections.EMPTY_SET;
        }
        
        @Override
        public final Set<Identifier> methodNames() {
            return (Set)EmptyCollections.EMPTY_SET;
        }
        
        @Override
        public final Set<Identifier> fieldNames() {
            return (Set)EmptyCollections.EMPTY_SET;
        }
        
        @Override
        public final IndexedField findField(final Identifier name) {
            Checks.requireParam((Object)name, "");
            return null;
        }
        
        @Override
        public final IndexedComponent findComponent(final Identifier name) {
            Checks.requireParam((Object)name, "");
            return null;
        }
    }
}
