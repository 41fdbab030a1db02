/*
 * Read-only list view over an int array, exposing elements as boxed Integers through Kotlin's
 * AbstractList with random access. Lookups accept only Integer arguments and answer false or -1
 * for anything else. The constructor stores the array reference itself, so later writes to that
 * array show through the view.
 */
package app;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import o.KotlinIntrinsics;

public final class IntListView extends AbstractList implements RandomAccess {
    private int[] values;

    public IntListView(int[] array) {
        this.values = array;
    }

    @Override
    public boolean contains(Object obj) {
        // Only Integer arguments can match, so a Long 5 is never found even when the array holds
        // 5.
        if (!(obj instanceof Integer)) {
            return false;
        }
        int n = ((Number) obj).intValue();
        int[] array = this.values;
        KotlinIntrinsics.checkParameter(array, "");
        return ArraysKt.indexOf(array, n) >= 0;
    }

    @Override
    public int indexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int n = (Integer) obj;
        return ArraysKt.indexOf(this.values, n);
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int n = (Integer) obj;
        int[] array = this.values;
        KotlinIntrinsics.checkParameter(array, "");
        int n2 = array.length - 1;
        if (n2 >= 0) {
            // Scans from the last index down to 0 and returns the first match. For example,
            // searching {4, 7, 4} for 4 returns 2.
            do {
                int n3 = n2 - 1;
                if (n == array[n2]) {
                    return n2;
                }
                // Stops once index 0 has been checked, so the loop never reads index -1.
                if (n3 < 0) {
                    break;
                }
                n2 = n3;
            } while (true);
        }
        return -1;
    }

    @Override
    public int getSize() {
        return this.values.length;
    }

    @Override
    public boolean isEmpty() {
        return this.values.length == 0;
    }

    @Override
    public Object get(int index) {
        // Autoboxes the int. An index outside the array throws ArrayIndexOutOfBoundsException.
        return this.values[index];
    }
}
