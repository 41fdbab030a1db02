package o;

import java.util.ArrayList;
import java.util.List;

public final class put {
    public final ResourceManagerInternalAsldcInflateDelegate delegate;
    public final List<getTintMode> entries;

    public put(ResourceManagerInternalAsldcInflateDelegate delegate) {
        this.delegate = delegate;
        ArrayList<getTintMode> arrayList = new ArrayList<>();
        this.entries = arrayList;
        // Entries always start with one getTintMode for the delegate and values {1}; the public
        // list stays mutable.
        int[] values = {1};
        arrayList.add(new getTintMode(delegate, values));
    }
}
