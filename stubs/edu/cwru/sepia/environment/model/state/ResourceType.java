// Stands in for the SEPIA engine's resource types, which units carry as cargo.
package edu.cwru.sepia.environment.model.state;

public enum ResourceType
{
    GOLD, WOOD
}
