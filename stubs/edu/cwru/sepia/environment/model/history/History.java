// Stands in for the SEPIA engine's history: what happened so far, as agents see it.
package edu.cwru.sepia.environment.model.history;

public class History
{
    public static class HistoryView
    {
    }
}
