/*
 * Holds a list of completion items and compares instances by that list alone, where two null lists
 * count as equal.
 */
package o;

import java.util.List;

public final class CompletionResult{
    public List<CompletionItem> items;
    @Override
    public final boolean equals(Object o){
        if(this==o) return true;
        if(o==null||getClass()!=o.getClass()) return false;
        CompletionResult completion=(CompletionResult)o;
        return items!=null ? items.equals(completion.items) : completion.items==null;
    }

    @Override
    public final int hashCode(){
        // Gives 0 for a null list, in line with equals treating null lists as equal.
        return items!=null ? items.hashCode() : 0;
    }
}
