// Stands in for the SEPIA engine's action: one order an agent gives a unit.
package edu.cwru.sepia.action;

public class Action
{
}
