package o;

/**
 * One entry of [defaults]event_schedule: "name=...,startuptype=...,duration=...,enabled=...".
 */
public final class EventSchedule {
    public String name;
    public int startupType;
    public int duration;
    public boolean enabled;
}
