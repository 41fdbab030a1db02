package app;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Tracks the agent service bind for an AgentConnection. */
public final class IqServiceConnection implements ServiceConnection {
    private final AgentConnection owner;

    public IqServiceConnection(AgentConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        owner.bound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        owner.bound = false;
    }
}
