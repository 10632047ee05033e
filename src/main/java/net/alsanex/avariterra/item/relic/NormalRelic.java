/*
 * Defines a curio item that takes the caller's properties unchanged, so its stack size is not
 * forced to one.
 */
package net.alsanex.avariterra.item.relic;

import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class NormalRelic extends Item implements
		ICurioItem {
	public NormalRelic(Item.Properties properties) {
		super(properties);
	}
}
