package core;

public interface SchedulerSource {
}
