// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.FollowOwnerGoal.
package net.minecraft.world.entity.ai.goal;

public class FollowOwnerGoal extends Goal {}
