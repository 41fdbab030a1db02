package o;

public interface ExtendedMarker extends BaseMarker
{
}
