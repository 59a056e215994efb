// Stands in for the SEPIA engine's agent base class: what the engine calls on a player's agent.
package edu.cwru.sepia.agent;

import edu.cwru.sepia.action.Action;
import edu.cwru.sepia.environment.model.history.History;
import edu.cwru.sepia.environment.model.state.State;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

public abstract class Agent
{
    private final int playernum;

    public Agent(int playernum)
    {
        this.playernum = playernum;
    }

    public int getPlayerNumber() { return this.playernum; }

    public abstract Map<Integer, Action> initialStep(State.StateView stateView,
                                                     History.HistoryView historyView);

    public abstract Map<Integer, Action> middleStep(State.StateView stateView,
                                                    History.HistoryView historyView);

    public abstract void terminalStep(State.StateView stateView,
                                      History.HistoryView historyView);

    public abstract void loadPlayerData(InputStream inputStream);

    public abstract void savePlayerData(OutputStream outputStream);
}
