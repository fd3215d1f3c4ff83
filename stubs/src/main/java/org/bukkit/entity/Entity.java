// Stand-in for Bukkit's org.bukkit.entity.Entity (stubs/, see README): what can hit or be hit.
package org.bukkit.entity;

public class Entity {
}
