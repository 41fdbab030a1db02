/*
 * Maps each KotlinClassHeader.Kind ordinal to a fixed case number from 1 to 6 so that switch
 * statements can branch on the kind. Any kind not assigned here keeps the default 0.
 */
package o;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

public final class ClassHeaderKindSwitchMap {
    /**
     * Sized from values().length, so every kind's ordinal has a slot in the array.
     */
    public static final int[] $SwitchMap$o$ClassHeader$Kind = new int[KotlinClassHeader.Kind.values().length];

    static {
        $SwitchMap$o$ClassHeader$Kind[KotlinClassHeader.Kind.FILE_FACADE.ordinal()] = 1;
        $SwitchMap$o$ClassHeader$Kind[KotlinClassHeader.Kind.MULTIFILE_CLASS.ordinal()] = 2;
        $SwitchMap$o$ClassHeader$Kind[KotlinClassHeader.Kind.MULTIFILE_CLASS_PART.ordinal()] = 3;
        $SwitchMap$o$ClassHeader$Kind[KotlinClassHeader.Kind.SYNTHETIC_CLASS.ordinal()] = 4;
        $SwitchMap$o$ClassHeader$Kind[KotlinClassHeader.Kind.UNKNOWN.ordinal()] = 5;
        $SwitchMap$o$ClassHeader$Kind[KotlinClassHeader.Kind.CLASS.ordinal()] = 6;
    }
}
