// Stands in for the SEPIA engine's game state: the units on the map, as agents see them.
package edu.cwru.sepia.environment.model.state;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class State
{
    public static class StateView
    {
        private final Map<Integer, UnitView> units;

        public StateView(final Map<Integer, UnitView> units)
        {
            this.units = units;
        }

        public List<Integer> getUnitIds(final int playerNum)
        {
            final List<Integer> unitIds = new ArrayList<Integer>();
            for(Map.Entry<Integer, UnitView> entry : this.units.entrySet())
            {
                if(entry.getValue().player == playerNum)
                {
                    unitIds.add(entry.getKey());
                }
            }
            return unitIds;
        }

        public UnitView getUnit(final int unitId) { return this.units.get(unitId); }

        /**
         * Players are gathered only from the units in the map, so a player with no units left is
         * not listed. SEPIA's state keeps its own list of players.
         */
        public Integer[] getPlayerNumbers()
        {
            final Set<Integer> playerNums = new TreeSet<Integer>();
            for(UnitView unit : this.units.values())
            {
                playerNums.add(unit.player);
            }
            return playerNums.toArray(new Integer[0]);
        }
    }

    public static class UnitView
    {
        private final int player;
        private final TemplateView templateView;
        private final ResourceType cargoType;
        private final int cargoAmount;

        public UnitView(final int player, final String templateName,
                        final ResourceType cargoType, final int cargoAmount)
        {
            this.player = player;
            this.templateView = new TemplateView(templateName);
            this.cargoType = cargoType;
            this.cargoAmount = cargoAmount;
        }

        public TemplateView getTemplateView() { return this.templateView; }
        public ResourceType getCargoType() { return this.cargoType; }
        public int getCargoAmount() { return this.cargoAmount; }
    }

    public static class TemplateView
    {
        private final String name;

        public TemplateView(final String name)
        {
            this.name = name;
        }

        public String getName() { return this.name; }
    }
}
