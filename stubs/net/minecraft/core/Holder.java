// Stand-in for Minecraft's net.minecraft.core.Holder.
package net.minecraft.core;

public interface Holder<T> { class Direct<T> implements Holder<T> {} class Reference<T> implements Holder<T> {} }
