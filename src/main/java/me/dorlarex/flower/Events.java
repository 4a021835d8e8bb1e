/*
 * Turns a right-click with a golden shovel on grass, flowers, tall grass or leaves into a burst of
 * vegetation around the clicked block. createSphere collects the spots within the configured
 * radius that sit just above grass or dirt and are empty or hold a plant. betterBone then fills
 * each spot according to the type the player stored through /flowers, found under their display
 * name. Every spot's outcome is drawn from Math.random, so results differ per click, and leaf
 * decay is cancelled so placed leaves stay.
 */
package me.dorlarex.flower;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.TreeType;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Events implements Listener{
	
	Main plugg;
	public Events(Main instance) {
		plugg = instance;
	}
	/**
	 * Prefix for error messages sent to the player.
	 */
	String error = "["+ChatColor.RED+""+ChatColor.BOLD+" Error "+ChatColor.WHITE+"]  ";
	String pref = ChatColor.WHITE+"[ "+ChatColor.DARK_AQUA+""+ChatColor.BOLD+"Parkour"+ChatColor.WHITE+" ] ";
	
	@EventHandler
	public void betterBone(PlayerInteractEvent event) {
		plugg.getConfig();
		// Reacts only to right-clicks on a block of one of the five listed types; the && stops
		// before getClickedBlock is used for any other action.
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK && (event.getClickedBlock().getType() == Material.GRASS || event.getClickedBlock().getType() == Material.RED_ROSE || event.getClickedBlock().getType() == Material.LONG_GRASS || event.getClickedBlock().getType() == Material.LEAVES || event.getClickedBlock().getType() == Material.DOUBLE_PLANT)) {
			// The held item must be a golden shovel; other items fall through with no message.
			if(event.getMaterial() == Material.GOLD_SPADE) {
				if(event.getPlayer().hasPermission("bonemeal.use")) {
					
					// Cancelled so the shovel's normal use does not also happen; players without
					// permission get a message but the event is left as it was.
					event.setCancelled(true);
					
					Player p = event.getPlayer();
					// Set by /flowers setdiameter; Main writes a default of 4.
					int rad = plugg.getConfig().getInt("radius");
					
					// With no stored type, the else branch below tells the player how to set one.
					if(plugg.getConfig().getString(p.getDisplayName()) != null) {
						if(plugg.getConfig().getString(p.getDisplayName()).equalsIgnoreCase("mix")) {
							
							// For each spot, about 30% get long grass with data 1 and the rest a
							// red rose whose data comes from a second, separate random draw.
							for(Location l : createSphere(event.getClickedBlock().getLocation(), rad, false)) {
								
								double rand = Math.random();
								// Math.round(random*8) yields 0 to 8, and 0 and 8 come up half
								// as often as the rest. It is used as the flower's data value.
								double type = Math.round(Math.random()*8);
								
									if(rand < 0.3d) {
										l.getBlock().setType(Material.LONG_GRASS);
										l.getBlock().setData((byte) 1);
									}else {
										
										l.getBlock().setType(Material.RED_ROSE);
										l.getBlock().setData((byte) type);
									}
									
								    
								
							}
							
						}else if(plugg.getConfig().getString(p.getDisplayName()).equalsIgnoreCase("flowers")) {
							
							for(Location l : createSphere(event.getClickedBlock().getLocation(), rad, false)) {
								    
								// Every spot gets a red rose with a random data value from 0 to 8.
								double type = Math.round(Math.random()*8);
								    
								l.getBlock().setType(Material.RED_ROSE);
								l.getBlock().setData((byte) type);
									
									
								
							}
							
						}else if(plugg.getConfig().getString(p.getDisplayName()).equalsIgnoreCase("grass")) {
							
							for(Location l : createSphere(event.getClickedBlock().getLocation(), rad, false)) {
								    
								// Every spot gets long grass with data 1.
								l.getBlock().setType(Material.LONG_GRASS);
								l.getBlock().setData((byte) 1);
									
									
								
							}
						}else if(plugg.getConfig().getString(p.getDisplayName()).equalsIgnoreCase("tall")) {
							
							for(Location l : createSphere(event.getClickedBlock().getLocation(), rad, false)) {
								
								// Below 0.2, block id 175 is placed with data 2 below and 9 above;
								// from 0.2 to 0.5, the same with data 3 below; from 0.5 to 0.8,
								// long grass; everything else, about 20%, becomes air. The
								// two-block pieces also overwrite the block above the spot, and an
								// exact 0.2 or 0.5 falls through to air.
								double rand = Math.random();
								
									
									if(rand < 0.2d) {
										
										Block bottom = l.getBlock();
										Block top = bottom.getRelative(BlockFace.UP, 1);
										
										Byte data1 = 9;
										Byte data2 = 2;
										
										top.setTypeIdAndData(175, data1, true);
										bottom.setTypeIdAndData(175, data2, true);
									}else if(rand > 0.2d && rand < 0.5d){
										
										Block bottom = l.getBlock();
										Block top = bottom.getRelative(BlockFace.UP, 1);
										
										Byte data1 = 9;
										Byte data2 = 3;
										
										top.setTypeIdAndData(175, data1, true);
										bottom.setTypeIdAndData(175, data2, true);
									}else if(rand > 0.5d && rand < 0.8d){
										l.getBlock().setType(Material.LONG_GRASS);
										l.getBlock().setData((byte) 1);
									}else {
										l.getBlock().setType(Material.AIR);
									}
									
									
									
								    
								
							}
							
						}else if(plugg.getConfig().getString(p.getDisplayName()).equalsIgnoreCase("clear")) {
							
							for(Location l : createSphere(event.getClickedBlock().getLocation(), rad, false)) {
								    
								// Every spot becomes air, emptying the plants in range.
								l.getBlock().setType(Material.AIR);
								l.getBlock().setData((byte) 5);
									
									
								
							}
							
						}else if(plugg.getConfig().getString(p.getDisplayName()).equalsIgnoreCase("ultimate")) {
							
							for(Location l : createSphere(event.getClickedBlock().getLocation(), rad, false)) {
								
								// Below 0.3 gives long grass; 0.3 to 0.4 gives leaves, and inside
								// that, 0.3 to 0.33 adds a second leaf block on top, so about 3%
								// of spots get a two-high column; the rest get red roses.
								double rand = Math.random();
								double type = Math.round(Math.random()*8);
								
									if(rand < 0.3d) {
										l.getBlock().setType(Material.LONG_GRASS);
										l.getBlock().setData((byte) 1);
									}else {
										if(rand > 0.3d && rand < 0.4d) {
											l.getBlock().setType(Material.LEAVES);
											
											if(rand > 0.3d && rand < 0.33d) {
												// A new Location is built for the block above, so l
												// itself is not moved.
												Location l2 = new Location(l.getWorld(), l.getX(), l.getY() +1, l.getZ());
												l2.getBlock().setType(Material.LEAVES);
											}
										}else {
											l.getBlock().setType(Material.RED_ROSE);
											l.getBlock().setData((byte) type);
										}
									}
							}				
							
						}else if(plugg.getConfig().getString(p.getDisplayName()).equalsIgnoreCase("natural")) {
							
							for(Location l : createSphere(event.getClickedBlock().getLocation(), rad, false)) {
								
								// The bands are: above 0.98 leaves (2%), below 0.02 a rose with
								// data 3 (2%), 0.02 to 0.5 air, 0.5 to 0.53 id 175 with data 3
								// below, and 0.55 to 0.6 id 175 with data 2 below. Everything
								// else, including 0.53 to 0.55 and 0.6 to 0.98, becomes long
								// grass, about 40% of spots.
								double rand = Math.random();
								
									if(rand > 0.98d) {
										l.getBlock().setType(Material.LEAVES);
									}else {
										if(rand < 0.02d) {
											l.getBlock().setType(Material.RED_ROSE);
											l.getBlock().setData((byte) 3);
										}else{
											if(rand > 0.02d && rand < 0.5d) {
												l.getBlock().setType(Material.AIR);
											}else {
												if(rand > 0.5d && rand < 0.53d) {
													Block bottom = l.getBlock();
													Block top = bottom.getRelative(BlockFace.UP, 1);
													
													Byte data1 = 9;
													Byte data2 = 3;
													
													top.setTypeIdAndData(175, data1, true);
													bottom.setTypeIdAndData(175, data2, true);
												}else {
													if(rand > 0.55d && rand < 0.6d) {
														Block bottom = l.getBlock();
														Block top = bottom.getRelative(BlockFace.UP, 1);
														
														Byte data1 = 9;
														Byte data2 = 2;
														
														top.setTypeIdAndData(175, data1, true);
														bottom.setTypeIdAndData(175, data2, true);
													}else {
												
														l.getBlock().setType(Material.LONG_GRASS);
														l.getBlock().setData((byte) 1);
													}
												}
											}
										}
									}
							}
						}else if(plugg.getConfig().getString(p.getDisplayName()).equalsIgnoreCase("tree")){
							for(Location l : createSphere(event.getClickedBlock().getLocation(), rad, false)) {
								
								// About 0.5% of spots (above 0.995) get leaves and then a tree
								// generated from that location; below 0.02 gives a rose with data
								// 3; 0.02 to 0.5 gives air; the rest gets long grass.
								double rand = Math.random();
								
									if(rand > 0.995d) {
										l.getBlock().setType(Material.LEAVES);
										l.getBlock().getWorld().generateTree(l, TreeType.TREE);
									}else {
										if(rand < 0.02d) {
											l.getBlock().setType(Material.RED_ROSE);
											l.getBlock().setData((byte) 3);
										}else{
											if(rand < 0.5d) {
												l.getBlock().setType(Material.AIR);
											}else {
												l.getBlock().setType(Material.LONG_GRASS);
												l.getBlock().setData((byte) 1);
												
											}
										}
									}
							}
						}else {
							// Reached when the stored value matches no type; the value itself is
							// shown after the error.
							p.sendMessage(error+"You haven't set a flower type! "+ChatColor.GRAY+plugg.getConfig().getString(p.getDisplayName()));
						}
					
				    // Plays after any stored type, including one that matched no branch.
				    p.playSound(p.getLocation(), Sound.BLOCK_SAND_STEP, 2, 2);
				    }else {
				    	p.sendMessage(error+"You haven't set a flower type!");
				    	p.sendMessage(ChatColor.GRAY+"/flowers set [flower-type]");
				    }
				}else {
					event.getPlayer().sendMessage(error+"You're not allowed to use better-bonemeal!");
				}
			}
		}
	}
	
	/**
	 * Cancels every leaf decay on the server, not only for leaves this plugin placed, so leaves
	 * from ultimate, natural and tree stay.
	 */
	@EventHandler
	public void decay(LeavesDecayEvent event) {
		event.setCancelled(true);
	}
	
	/**
	 * Scans the (2r+1)³ cube around the center and keeps offsets whose squared distance is
	 * strictly below r*r. For r=4, offset (3,2,0) gives 13 and is kept, while (4,0,0) gives 16 and
	 * is dropped. With hollow, offsets below (r-1)² are dropped too, leaving a shell, and a radius
	 * of 0 yields an empty list. Besides returning positions, it changes the world: leaves two
	 * blocks above any grass or dirt in range become air.
	 */
	public static List<Location> createSphere(Location centerblock, int radius, boolean hollow) {
		
        List<Location> circleblocks = new ArrayList<Location>();
        
        int bX = centerblock.getBlockX();
        int bY = centerblock.getBlockY();
        int bZ = centerblock.getBlockZ();
     
        for (int x = bX - radius; x <= bX + radius; x++) {
                for (int y = bY - radius; y <= bY + radius; y++) {
                        for (int z = bZ - radius; z <= bZ + radius; z++) {
                        	
                                // Holds the squared distance, compared against squared radii
                                // below, so no square root is needed.
                                double distance = ((bX - x) * (bX - x) + ((bZ - z) * (bZ - z)) + ((bY - y) * (bY - y)));
                                
                                if (distance < radius * radius && !(hollow && distance < ((radius - 1) * (radius - 1)))) {
                                	
                                	    Location l = new Location(centerblock.getWorld(), x, y, z);
                                        
                                        // Only grass or dirt counts as ground. The returned
                                        // location is the block above it, added only if that block
                                        // is air, a listed plant or leaves, so solid blocks are
                                        // never returned.
                                        if (l.getBlock().getType() == Material.GRASS || l.getBlock().getType() == Material.DIRT) {
                                        	
                                        	Location l1 = new Location(l.getWorld(), l.getX(), l.getY() +1, l.getZ());
                                        	
                                        	if (l1.getBlock().getType() == Material.AIR || l1.getBlock().getType() == Material.RED_ROSE ||l1.getBlock().getType() == Material.LONG_GRASS ||l1.getBlock().getType() == Material.DOUBLE_PLANT || l1.getBlock().getType() == Material.LEAVES || l1.getBlock().getType() == Material.YELLOW_FLOWER) {
                                        		
                                        		Location fl = new Location(l.getWorld(), l.getX(), l.getY() +1, l.getZ());
                                        		
                                        		circleblocks.add(fl);
                                        	}
                                        	
                                        	
                                        	// Moves l1 one more block up; this runs for every
                                        	// ground block, whether or not the spot above was
                                        	// added.
                                        	l1.setY(l1.getY() + 1);
                                        	if(l1.getBlock().getType() == Material.LEAVES) {
                                        		l1.getBlock().setType(Material.AIR);
                                        	}
                                        	
                                        }
                                        
                                        
                                    }
                                }
                        }
                }
     
                return circleblocks;
        }
}
