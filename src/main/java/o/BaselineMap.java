package o;

import java.util.EnumMap;

public final class BaselineMap {
    public final EnumMap<BaselineAnchor, BaselineResult> values;

    /**
     * The given map itself is stored, so later changes to it show through values.
     */
    public BaselineMap(EnumMap<BaselineAnchor, BaselineResult> enumMap) {
        NullChecks.checkParameterIsNotNull(enumMap, "");
        this.values = enumMap;
    }
}
