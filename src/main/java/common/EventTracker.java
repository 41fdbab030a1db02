package common;

/**
 * A device event source that EventCollectorService runs on its repeating alarms.
 */
public interface EventTracker {
    String getName();

    /** Alarm bits 8 (1 s) to 256 (24 h) on which collect runs. */
    int getAlarmMask();

    /** Seconds after the tracker's start during which it collects. */
    int getDuration();

    boolean isEnabled();

    void collect();

    void onAlarmScheduled(int alarmId);
}
