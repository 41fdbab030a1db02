/*
 * Runnable that gives a stored topic to a TopicHandler, first making it the handler's
 * currentTopic.
 */
package app;

public final class TopicUpdateTask implements Runnable {
    private TopicHandler target;
    private String topic;

    public TopicUpdateTask(TopicHandler target, String topic) {
        super();
        this.target = target;
        this.topic = topic;
    }

    @Override
    public final void run() {
        TopicHandler handler = this.target;
        // currentTopic is assigned before onTopic runs, so the handler already sees it during the
        // call.
        handler.onTopic(handler.currentTopic = this.topic);
    }
}
