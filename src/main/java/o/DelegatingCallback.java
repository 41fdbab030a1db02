/*
 * Task that passes its stored item and its index plus one to the controller's handler, then
 * returns null.
 */
package o;

final class DelegatingCallback implements Tasks.Task {
	private final int index;
	private final ItemController target;
	private final TaskItem arg;

	DelegatingCallback(ItemController target, TaskItem arg, int index) {
		this.target = target;
		this.arg = arg;
		this.index = index;
	}

	@Override
	public final Object execute() {
		this.target.handler.handle(this.arg, this.index + 1);
		return null;
	}
}
