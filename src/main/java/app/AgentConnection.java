package app;

import android.content.ServiceConnection;

/** The bind to the agent service (IQAGENT_BIND): the connection and whether it is bound. */
public final class AgentConnection {
    public ServiceConnection connection;
    public boolean bound;
}
