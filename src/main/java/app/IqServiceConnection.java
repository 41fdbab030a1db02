package app;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

/** Tracks the agent service bind for an AgentConnection. */
public final class IqServiceConnection implements ServiceConnection {
    private final AgentConnection owner;
    public Messenger service;

    public IqServiceConnection(AgentConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = new Messenger(binder);
        owner.bound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
        owner.bound = false;
    }
}
