/*
 * Critical-section task whose execute asks the uploader's event store to load events for the
 * stored destination context and returns the result.
 */
package core;

final class LoadEventsTask implements SyncGuard.CriticalSection {
  private final BatchUploader uploader;
  private final EventContext destination;

  @Override
  public final Object execute() {
    BatchUploader uploader = this.uploader;
    EventContext destination = this.destination;
    return uploader.eventStore.loadEvents(destination);
  }

  LoadEventsTask(BatchUploader uploader, EventContext destination) {
    this.uploader = uploader;
    this.destination = destination;
  }
}
