/*
 * Serves as the shared base for deserializer factories, which are changed by copying rather than
 * in place. Each factory keeps one settings object. Each of the two "with" methods rejects null,
 * adds its argument to the matching array in a copy of those settings, and hands the copy to the
 * abstract read method. That method yields the new factory. The current instance and its settings
 * are never modified, so a caller must use the returned factory to see the addition.
 */
package o;

import com.fasterxml.jackson.databind.deser.BeanDeserializerModifier;
import com.fasterxml.jackson.databind.deser.Deserializers;
import com.fasterxml.jackson.databind.util.ArrayBuilders;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;

public abstract class BasicDeserializerFactory
  extends DeserializerFactory
  implements Serializable
{
  /**
   * Replaced, never mutated: each extension method builds a fresh DeserializerSettings from this
   * one and passes it to a new factory.
   */
  protected final DeserializerSettings settings;
  
  static
  {
    new LabeledText("@JsonUnwrapped");
    HashMap mapTypes = new HashMap();
    mapTypes.put(Map.class.getName(), LinkedHashMap.class);
    mapTypes.put(ConcurrentMap.class.getName(), ConcurrentHashMap.class);
    mapTypes.put(SortedMap.class.getName(), TreeMap.class);
    mapTypes.put(NavigableMap.class.getName(), TreeMap.class);
    mapTypes.put(ConcurrentNavigableMap.class.getName(), ConcurrentSkipListMap.class);
    HashMap collectionTypes = new HashMap();
    collectionTypes.put(Collection.class.getName(), ArrayList.class);
    collectionTypes.put(List.class.getName(), ArrayList.class);
    collectionTypes.put(Set.class.getName(), HashSet.class);
    collectionTypes.put(SortedSet.class.getName(), TreeSet.class);
    collectionTypes.put(Queue.class.getName(), LinkedList.class);
    collectionTypes.put("java.util.Deque", LinkedList.class);
    collectionTypes.put("java.util.NavigableSet", TreeSet.class);
  }
  
  protected BasicDeserializerFactory(DeserializerSettings settings)
  {
    this.settings = settings;
  }
  
  @Override
  public final DeserializerFactory asBinder(Deserializers invoked)
  {
    DeserializerSettings settings = this.settings;
    if (invoked == null) {
      throw new IllegalArgumentException("Cannot pass null Deserializers");
    }
    // ArrayBuilders.insertInListNoDup gives a new array with the added entry first and no second
    // copy of it, so registering the same Deserializers twice does not duplicate it.
    Deserializers[] invokeds = ArrayBuilders.insertInListNoDup(settings.asBinder, invoked);
    // The other four settings fields are carried over as they are; only the first constructor
    // argument changes.
    return read(new DeserializerSettings(invokeds, settings.onTransact, settings.read, settings.asInterface, settings.RemoteActionCompatParcelizer));
  }
  
  @Override
  public final DeserializerFactory asInterface(BeanDeserializerModifier state)
  {
    DeserializerSettings settings = this.settings;
    if (state == null) {
      throw new IllegalArgumentException("Cannot pass null modifier");
    }
    // The modifier goes into the third settings field (read), with the same no-duplicate insertion
    // as for Deserializers above.
    BeanDeserializerModifier[] states = ArrayBuilders.insertInListNoDup(settings.read, state);
    return read(new DeserializerSettings(settings.asBinder, settings.onTransact, states, settings.asInterface, settings.RemoteActionCompatParcelizer));
  }
  
  /**
   * Subclasses build a factory of their own type around the given settings; both extension methods
   * return whatever this produces.
   */
  protected abstract DeserializerFactory read(DeserializerSettings settings);
}
