package o;

/** Context for serviceProcessingFinished.RemoteActionCompatParcelizer. */
public interface getSound {
}
