/*
 * Describes a member's signature as a substitutable declaration, giving access to its type
 * parameters, value parameters, two receiver parameters, a root type, the members it overrides,
 * and data stored under typed keys.
 */
package app;

import java.util.Collection;
import java.util.List;

public interface MemberSignature extends Declaration, SourceElement, Substitutable<MemberSignature> {
   boolean isEmpty();

   List<TypeParam> getAll();

   MemberSignature copy();

   TypeRef getRoot();

   List<ValueParam> getValueParams();

   ReceiverParam getItems();

   Collection<? extends MemberSignature> getOverridden();

   ReceiverParam getSubFrames();

   <V> V getData(Key<V> key);

   /**
    * Typed key for getData; the key's type parameter fixes the type of the value returned.
    */
   public interface Key<V> {
   }
}
