/*
 * Walks an array from first to last element as a read-only Iterator. A single cursor moves past
 * each element that next returns. When the array is used up, next throws NoSuchElementException,
 * and remove always throws.
 */
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator<T> implements Iterator<T>, CollectionMarker
{
    private final T[] items;
    /**
     * Index of the next element to return; starts at 0 and equals items.length once the array is
     * used up.
     */
    private int index;

    public ArrayIterator(T[] items)
    {
        Checks.notNull(items, "") ;
        this.items = items;
    }

    @Override
	public final boolean hasNext()
    {
        return index < items.length;
    }

    @Override
	public final T next()
    {
        try
        {
            return items[index++];
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            // Undoes the increment made before the failed read, so the cursor stays at length and
            // hasNext keeps returning false.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    /**
     * Operation is not supported for read-only collection.
     *
     * @throws UnsupportedOperationException when this function is invoked.
     */

    @Override
	public final void remove()
    {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
