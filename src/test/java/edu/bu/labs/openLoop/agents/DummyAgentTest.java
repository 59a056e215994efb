/*
 * Runs the game runner in a child Java process with DummyAgent as one player and checks what it
 * prints and its exit status. Each test gives play an expected status and the runner's arguments.
 * Those arguments are the agent's player number, one PLAYER:TEMPLATE[:RESOURCE:AMOUNT] entry per
 * unit, and optionally -- followed by the list positions of units to remove before the final step.
 */
package edu.bu.labs.openLoop.agents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public class DummyAgentTest
{
    // Plays one game in a child JVM through the launcher, as the engine would; checks its exit status.
    private static String play(final int status, final String... args) throws Exception
    {
        final List<String> command = new ArrayList<String>(Arrays.asList(
            System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
            "edu.cwru.sepia.Game", DummyAgent.class.getName()));
        command.addAll(Arrays.asList(args));
        // Merges the error stream into the output, so the tests see messages from either stream in
        // one place.
        final Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // The \\A delimiter makes next() return the whole output as one token. Reading all of it
        // before waitFor keeps the child from stalling on a full pipe.
        final String output = new Scanner(process.getInputStream()).useDelimiter("\\A").next();
        // Passing the output as the failure message means a wrong status shows what the child
        // printed.
        assertEquals(output, status, process.waitFor());
        return output;
    }

    @Test
    public void openingOnOneFootmanASideOrdersNothingAndReportsNothingWhileBothStand() throws Exception
    {
        // The two zero-action lines come from the initial and middle steps. The mixed-case
        // template names are expected to pass.
        assertEquals("Constructed DummyAgent\n0 actions\n0 actions\n", play(0, "0", "0:Footman", "1:FOOTMAN"));
    }

    @Test
    public void otherSetupsEndTheProcess() throws Exception
    {
        assertTrue(play(255, "0", "0:footman", "0:footman", "1:footman").contains("DummyAgent should control only 1 unit"));
        assertTrue(play(255, "0", "0:archer", "1:footman").contains("DummyAgent should control only footman units"));
        assertTrue(play(1, "0", "0:footman", "1:footman", "2:footman").contains("ERROR: Should only be two players"));
        assertTrue(play(255, "0", "0:footman", "1:footman", "1:footman").contains("Enemy should control only 1 unit"));
        assertTrue(play(255, "0", "0:footman", "1:archer").contains("Enemy should only control footman units"));
    }

    @Test
    public void endReportsWinWhenTheEnemyIsGoneEvenIfBothAre() throws Exception
    {
        // As player 1, removing position 0 removes the enemy footman. The next case removes both
        // footmen while playing as player 0.
        assertTrue(play(0, "1", "0:footman", "1:footman", "--", "0").endsWith("DummyAgent won!\n"));
        assertTrue(play(0, "0", "0:footman", "1:footman", "--", "0", "1").endsWith("DummyAgent won!\n"));
    }

    @Test
    public void endReportsLossAndWhetherTheEnemyCarriesGold() throws Exception
    {
        // Both enemies carry 10, so the flag follows the cargo type, not the amount.
        assertTrue(play(0, "0", "0:footman", "1:footman:GOLD:10", "--", "0").endsWith("lost! Enemy carrying gold=true\n"));
        assertTrue(play(0, "0", "0:footman", "1:footman:WOOD:10", "--", "0").endsWith("lost! Enemy carrying gold=false\n"));
    }
}
