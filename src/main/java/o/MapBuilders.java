/*
 * Builds maps from key/value pairs, where each pair's onTransact field is the key and its read
 * field the value. Empty inputs return the shared object from emptyMap. Single entries go through
 * a single-entry path. Larger inputs fill a LinkedHashMap, so iteration follows input order. A
 * repeated key keeps its first position but takes the last value.
 */
package o;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapBuilders extends swap{
    public static final<K,V>Map<K,V>emptyMap(){
        // Returns whatever object the static field holds, cast to Map, instead of allocating a new
        // empty map each time.
        makeWidgetCycle cycle=makeWidgetCycle.RemoteActionCompatParcelizer;
        KotlinIntrinsics.asInterface(cycle,"");
        return (Map)cycle;
    }
    public static final <K,V>Map<K,V>mapOf(parseAttributes<? extends K,? extends V>...pairs){
        Map<K,V>map;
        KotlinIntrinsics.read(pairs,"");
        // Zero pairs skip allocation; otherwise the initial capacity is derived from the pair
        // count by asBinder.
        if(pairs.length>0) {

            map=new LinkedHashMap<K,V>(KeyCycleOscillatorPathRotateSet.asBinder(pairs.length));
            KotlinIntrinsics.read(pairs,"");
            KotlinIntrinsics.read(map,"");
            KeyCycleOscillatorPathRotateSet.asBinder(map,pairs);
            return map;
        }


       else{return (Map<K,V>)emptyMap();}
    }

    public static final<K,V>void putAllFromArray(Map<? super K,? super V>map,parseAttributes<? extends K,? extends V>[]pairs){
        KotlinIntrinsics.read(map,"");
        KotlinIntrinsics.read(pairs,"");
        // Pairs are put in array order, so for a repeated key the later pair's value replaces the
        // earlier one.
        for(parseAttributes<? extends K,? extends V>pair:pairs){
            map.put(pair.onTransact,pair.read);
        }
    }
    public static final<K, V>void putAllFromIterable(Map<? super K,? super V>m,Iterable<? extends parseAttributes<? extends K,? extends V>>pairs){
        KotlinIntrinsics.read(m,"");
        KotlinIntrinsics.read(pairs,"");
        // Same rule as the array version: iteration order decides which value wins for a repeated
        // key.
        for(parseAttributes<? extends K,? extends V>pair:pairs){
            m.put(pair.onTransact,pair.read);
        }
    }

    public static final <K, V> Map<K, V>toMap(Iterable<? extends parseAttributes<? extends K,? extends V>>imageSize){
        KotlinIntrinsics.read(imageSize,"");
        Map<K,V>map;
        // Collections take a size-based shortcut; other iterables cannot report a size up front
        // and fall through to an unsized LinkedHashMap.
        if(imageSize instanceof Collection<?>){
            Collection<?>col=(Collection<?>)imageSize;
            switch(col.size()){
                case 0:
                    return (Map<K,V>)emptyMap();
                case 1:
                    // Lists are read by index and other collections by their first iterator
                    // element. The one pair becomes a Collections.singletonMap, which cannot be
                    // modified.
                    parseAttributes<? extends K,? extends V>v=(imageSize instanceof List)?
                        ((List<? extends parseAttributes<? extends K,? extends V>>)imageSize).get(0):imageSize.iterator().next();
                    KotlinIntrinsics.read(v,"");
                    map=Collections.singletonMap(v.onTransact,v.read);
                    KotlinIntrinsics.onTransact(map,"");
                    return map;
                default:
                    // Two or more entries: the map is presized from the collection size, filled
                    // from the pairs, and returned directly.
                    map=(Map<K,V>)new LinkedHashMap<K,V>(KeyCycleOscillatorPathRotateSet.asBinder(col.size()));
                    KotlinIntrinsics.read(imageSize,"");
                    KotlinIntrinsics.read(map,"");
                    KeyCycleOscillatorPathRotateSet.RemoteActionCompatParcelizer(map,imageSize);
                    return map;
            }
        } else{
            map=(Map<K, V>)new LinkedHashMap<K,V>();
        }
        KotlinIntrinsics.read(imageSize,"");
        KotlinIntrinsics.read(map,"");
        // Only the non-collection path passes the filled map through the one-argument
        // RemoteActionCompatParcelizer, and returns that call's result rather than the map itself.
        KeyCycleOscillatorPathRotateSet.RemoteActionCompatParcelizer(map,imageSize);
        return KeyCycleOscillatorPathRotateSet.RemoteActionCompatParcelizer(map);
    }
    public static final<K,V>Map<K,V>copyOf(Map<? extends K,? extends V>imageSize){
        KotlinIntrinsics.read(imageSize,"");
        Map<K,V>m;
        // Empty maps return the shared empty object, and one-entry maps go through asInterface.
        // Larger maps are copied into a new LinkedHashMap, which keeps the source's iteration
        // order.
        switch(imageSize.size()){
            case 0:
                return (Map<K,V>)emptyMap();
            case 1:
                m=(Map<K,V>)KeyCycleOscillatorPathRotateSet.asInterface(imageSize);
                break;
            default:
                 KotlinIntrinsics.read(imageSize,"");
                return (Map<K,V>)new LinkedHashMap<K,V>(imageSize);
        }
        return m;
    }

    /**
     * Unlike copyOf, a map with two or more entries comes back as the same object, not copied, so
     * later changes to it show through. Only empty and one-entry maps are replaced.
     */
    public static final <K, V> Map<K, V> ensureMap(Map<K, ? extends V> m) {
        KotlinIntrinsics.read(m, "");
        int size = m.size();
        if (size == 0) {
            return (Map<K, V>)emptyMap();
        } else if (size != 1) {
            return (Map<K, V>) m;
        } else {
            return (Map<K, V>) KeyCycleOscillatorPathRotateSet.asInterface(m);
        }
    }
}
