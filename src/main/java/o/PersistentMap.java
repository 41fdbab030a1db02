/*
 * Map that layers an overlay of changed entries over a shared base map. The first put on an
 * instance without an overlay returns a new instance that holds a fresh overlay and the same base.
 * Later puts on that new instance change its overlay in place and return the same instance.
 */
package o;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Map that keeps its own entries on top of a base map; lookups check the own entries first.
 */
public abstract class PersistentMap {

    public abstract PersistentMap put(Object k, Object v);

    public abstract Object get(Object k);

    public static final class PersistentMapImpl extends PersistentMap implements Serializable {

        private Map<?,?> base;
        /**
         * Marked transient, so Java serialization writes only base.
         */
        private transient Map<Object,Object> mutable;

        private static PersistentMapImpl EMPTY = new PersistentMapImpl(Collections.emptyMap());
        /**
         * Marks keys that exist in base but were set to null, so get returns null instead of
         * falling through to base.
         */
        private static Object NULL_VALUE = new Object(); /* stand in for null */


        private PersistentMapImpl(Map<?,?> base){
            this.base = base;
            this.mutable = null;
        }

        private PersistentMapImpl(Map<?,?> base, Map<Object,Object> mutable){
            this.base = base;
            this.mutable = mutable;
        }

        public static PersistentMap empty(){
            return EMPTY;
        }

        @Override
        public final Object get(Object k) {
            if(mutable != null){
                Object o = mutable.get(k);
                if(o != null){
                    if(o == NULL_VALUE) {
                        return null;
                    } else {
                        return o;
                    }
                }
            }
            return base.get(k);
        }

        @Override
        public final PersistentMap put(Object k, Object v) {
            // Example: with base {a=1}, put(a, null) stores the marker, and get(a) then returns
            // null. put(b, null) only drops any overlay entry for b and returns this.
            if(v == null){
                if(!this.base.containsKey(k)) {
                    if(mutable != null && mutable.containsKey(k)){
                        mutable.remove(k);
                    }
                    return this;
                }
                else
                    v = NULL_VALUE;
            }


            if(mutable == null){
                Map<Object, Object> newMap = new HashMap<Object, Object>();
                newMap.put(k,v!=null?v:NULL_VALUE);
                return new PersistentMapImpl(this.base,newMap);
            } else {
                mutable.put(k,v);
                return this;
            }
        }
    }
}
