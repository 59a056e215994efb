// Stands in for the SEPIA engine's game runner: sets up one game from its arguments and plays it with one agent.
package edu.cwru.sepia;

import edu.cwru.sepia.action.Action;
import edu.cwru.sepia.agent.Agent;
import edu.cwru.sepia.environment.model.history.History;
import edu.cwru.sepia.environment.model.state.ResourceType;
import edu.cwru.sepia.environment.model.state.State;

import java.util.Map;
import java.util.TreeMap;

// Usage: Game AGENT_CLASS PLAYER UNIT... [-- FALLEN_ID...], each UNIT PLAYER:TEMPLATE[:RESOURCE:AMOUNT]
public class Game
{
    public static void main(String[] args) throws Exception
    {
        final Map<Integer, State.UnitView> units = new TreeMap<Integer, State.UnitView>();
        int i = 2;
        for(; i < args.length && !args[i].equals("--"); i++)
        {
            final String[] unit = args[i].split(":");
            units.put(i - 2, new State.UnitView(Integer.parseInt(unit[0]), unit[1],
                unit.length > 2 ? ResourceType.valueOf(unit[2]) : null,
                unit.length > 2 ? Integer.parseInt(unit[3]) : 0));
        }
        final Agent agent = (Agent) Class.forName(args[0]).getConstructor(int.class, String[].class)
            .newInstance(Integer.parseInt(args[1]), new String[0]);
        final State.StateView stateView = new State.StateView(units);
        final History.HistoryView historyView = new History.HistoryView();
        report(agent.initialStep(stateView, historyView));
        // middleStep is called once here, whereas the SEPIA engine calls it every turn until the
        // game ends.
        report(agent.middleStep(stateView, historyView));
        for(i++; i < args.length; i++)
        {
            units.remove(Integer.parseInt(args[i]));
        }
        agent.terminalStep(stateView, historyView);
    }

    private static void report(final Map<Integer, Action> actions)
    {
        System.out.println((actions == null ? 0 : actions.size()) + " actions");
    }
}
