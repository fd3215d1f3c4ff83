// Stand-in for Bukkit's org.bukkit.block.BlockState (stubs/, see README).
package org.bukkit.block;

public class BlockState {
}
