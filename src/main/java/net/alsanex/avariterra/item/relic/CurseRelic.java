/*
 * Defines a curio item whose stack size is always forced to one. CursedRelic searches curio slots
 * for it.
 */
package net.alsanex.avariterra.item.relic;

import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class CurseRelic extends Item implements
		ICurioItem {
	public CurseRelic(Item.Properties properties) {
		super(properties.m_41487_(1));
	}

}
