package core;

/**
 * Task whose result is the uploader's stored events for the given destination.
 */
final class LoadEventsTask implements LockGuard.Task {
  private final BatchUploader uploader;
  private final Destination destination;

  @Override
  public final Object execute() {
    BatchUploader uploader = this.uploader;
    Destination destination = this.destination;
    return uploader.eventStore.loadEvents(destination);
  }

  LoadEventsTask(BatchUploader uploader, Destination destination) {
    this.uploader = uploader;
    this.destination = destination;
  }
}
