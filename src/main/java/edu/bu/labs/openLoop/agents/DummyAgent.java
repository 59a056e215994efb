/*
 * A SEPIA agent for a one-on-one footman duel that never issues actions of its own. On the first
 * step it checks that the game has exactly two players, each controlling exactly one footman, and
 * exits the JVM if not. It then records both unit ids in fields that the end-of-game step reads.
 * Every turn, the first included, returns null rather than a map of actions. When the game ends it
 * reports a win or a loss, judged by which unit has vanished from the state.
 */
package edu.bu.labs.openLoop.agents;

import edu.cwru.sepia.action.Action;
import edu.cwru.sepia.agent.Agent;
import edu.cwru.sepia.environment.model.history.History;
import edu.cwru.sepia.environment.model.state.ResourceType;
import edu.cwru.sepia.environment.model.state.State;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DummyAgent
    extends Agent
{

    /**
     * Both ids stay null until initialStep stores them, so terminalStep depends on initialStep
     * having run first.
     */
    private Integer myUnitId;
    private Integer enemyUnitId;

    public DummyAgent(int playernum, String[] args)
    {
        super(playernum);

        this.myUnitId = null;
        this.enemyUnitId = null;

        System.out.println("Constructed DummyAgent");
    }

    public final Integer getMyUnitId() { return this.myUnitId; }
    public final Integer getEnemyUnitId() { return this.enemyUnitId; }
    private void setMyUnitId(final Integer myUnitId) { this.myUnitId = myUnitId; }
    private void setEnemyUnitId(final Integer enemyUnitId) { this.enemyUnitId = enemyUnitId; }

    @Override
    public Map<Integer, Action> initialStep(State.StateView stateView,
                                            History.HistoryView historyView)
    {
        
        Set<Integer> myUnitIds = new HashSet<Integer>();
        for(Integer unitId : stateView.getUnitIds(this.getPlayerNumber()))
        {
            myUnitIds.add(unitId);
        }
        // Gathering into a set and checking its size means both zero units and several units cause
        // an exit with -1.
        if(myUnitIds.size() != 1)
        {
            System.err.println("[ERROR] DummyAgent.initialStep: DummyAgent should control only 1 unit");
            System.exit(-1);
        }
        for(Integer unitId : myUnitIds)
        {
            // The template name is lowercased before comparing, so "Footman" and "FOOTMAN" both
            // pass.
            if(!stateView.getUnit(unitId).getTemplateView().getName().toLowerCase().equals("footman"))
            {
                System.err.println("[ERROR] DummyAgent.initialStep: DummyAgent should control only footman units");
                System.exit(-1);
            }
        }


        Integer[] playerNums = stateView.getPlayerNumbers();
		if(playerNums.length != 2)
		{
			System.err.println("ERROR: Should only be two players in the game");
			System.exit(1);
		}

		// get the enemy data
		Integer enemyPlayerNum = null;
		// Whichever entry differs from this agent's number is the enemy; for players [0, 1] with
		// this agent as 1, the enemy is 0.
		if(playerNums[0] != this.getPlayerNumber())
			enemyPlayerNum = playerNums[0];
		else
			enemyPlayerNum = playerNums[1];

        Set<Integer> enemyUnitIds = new HashSet<Integer>();
        for(Integer unitId : stateView.getUnitIds(enemyPlayerNum))
        {
            enemyUnitIds.add(unitId);
        }
        if(enemyUnitIds.size() != 1)
        {
            System.err.println("[ERROR] DummyAgent.initialStep: Enemy should control only 1 unit");
            System.exit(-1);
        }
        for(Integer unitId : enemyUnitIds)
        {
            if(!stateView.getUnit(unitId).getTemplateView().getName().toLowerCase().equals("footman"))
            {
                System.err.println("[ERROR] DummyAgent.initialStep: Enemy should only control footman units");
                System.exit(-1);
            }
        }

        // After the checks, each set holds exactly one id, so next() takes that id.
        this.setMyUnitId(myUnitIds.iterator().next());
        this.setEnemyUnitId(enemyUnitIds.iterator().next());

        // Delegating makes the first turn behave like every later one.
        return this.middleStep(stateView, historyView);
    }

    @Override
    public Map<Integer, Action> middleStep(State.StateView stateView,
                                           History.HistoryView historyView)
    {
        return null;
    }

    @Override
    public void terminalStep(State.StateView stateView,
                             History.HistoryView historyView)
    {
        // The enemy is checked first, so if both units are gone the result is reported as a win.
        if(stateView.getUnit(this.getEnemyUnitId()) == null)
        {
            System.out.println("[INFO] DummyAgent.terminalStep: DummyAgent won!");
            return;
        }

        // If both units are still present, nothing is printed.
        if(stateView.getUnit(this.getMyUnitId()) == null)
        {
            boolean enemyCarryingGold = false;
            if(stateView.getUnit(this.getEnemyUnitId()) != null)
            {
                // The enemy counts as carrying gold only with a positive cargo amount of type
                // GOLD.
                enemyCarryingGold = stateView.getUnit(this.getEnemyUnitId()).getCargoAmount() > 0 &&
                                    stateView.getUnit(this.getEnemyUnitId()).getCargoType().equals(ResourceType.GOLD);
            }
            System.out.println("[INFO] DummyAgent.terminalStep: DummyAgent lost! Enemy carrying gold=" + enemyCarryingGold);
            return;
        }
    }

    /**
     * No data is kept between games.
     */
    @Override
    public void loadPlayerData(InputStream inputStream) {}

    @Override
    public void savePlayerData(OutputStream outputStream) {}

}
