package app;

/** The ML Kit log record that StageInfoEncoder and StageInfoWriter write (fields stageId, device). */
final class StageInfo {
}
