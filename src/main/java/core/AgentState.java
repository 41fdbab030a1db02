package core;

import android.content.Context;

import com.taltelor.evolve.Evolve;

/**
 * The agent's state kept across runs in the "agent_state" preferences.
 */
public final class AgentState {
    public static void save(Context context) {
        context.getSharedPreferences("agent_state", 0).edit()
                .putBoolean("agent_ready", Evolve.isAgentReady())
                .putLong("saved_at", System.currentTimeMillis())
                .apply();
    }
}
