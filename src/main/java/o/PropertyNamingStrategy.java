package o;

/** Default value of isEnabled.RemoteActionCompatParcelizer. */
public class PropertyNamingStrategy {
}
