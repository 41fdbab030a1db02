/*
 * Pending state with no handler list whose success flag is fixed at construction; its string form
 * reads Empty{Active} when that flag is true and Empty{New} otherwise.
 */
package o;

final class EmptyState implements PendingState {
    final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override // o.PendingState
    public final HandlerList getList() {
        // No handler list, so code that checks getList() for null treats this state as holding
        // none.
        return null;
    }

    @Override // o.PendingState
    public final boolean isSuccess() {
        return this.active;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty{");
        sb.append(this.active ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }
}
