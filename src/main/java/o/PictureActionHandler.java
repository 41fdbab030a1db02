package o;

import android.content.Context;
import android.content.Intent;

public final class PictureActionHandler implements MessageHandler {
    @Override
    public final void handle(Context context, RequestContext requestContext, DataObject message) {
        Intent intent = new Intent("com.taltelor.evolve.WORKFLOW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.putExtra("EXTENSION", "TAKEPICTURE");
        intent.putExtra("EVENTNAME", message.members.get("respondTo").getValue());
        intent.putExtra("_msgId", message.members.get("_msgId").getValue());
        intent.putExtra("_ts", message.members.get("_ts").getValue());
        DataObject payload = (DataObject) message.members.get("payload");
        for (String next : payload.members.keySet()) {
            intent.putExtra(next, payload.members.get(next).getValue());
        }
        BroadcastHelper.prepare(intent);
        context.sendBroadcast(intent);
    }

    @Override
    public final String getKey() {
        return "com.taltelor.evolve.picture";
    }
}
