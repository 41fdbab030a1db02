package app;

/** Receives topic changes (TopicUpdateTask sets currentTopic, then calls onTopic). */
public abstract class TopicHandler {
    public String currentTopic;

    public abstract void onTopic(String topic);
}
