package o;

import java.util.ArrayList;
import java.util.List;

public final class put {
    public final GenericGaloisField delegate;
    public final List<ReedSolomonGeneratorPoly> entries;

    public put(GenericGaloisField delegate) {
        this.delegate = delegate;
        ArrayList<ReedSolomonGeneratorPoly> arrayList = new ArrayList<>();
        this.entries = arrayList;
        // Entries always start with one ReedSolomonGeneratorPoly for the delegate and values {1}; the public
        // list stays mutable.
        int[] values = {1};
        arrayList.add(new ReedSolomonGeneratorPoly(delegate, values));
    }
}
