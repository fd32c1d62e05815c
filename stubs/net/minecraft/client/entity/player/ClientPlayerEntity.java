package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.StringTextComponent;

/**
 * Stand-in for the game's player, made for this mod. The server is not rebuilt: what it would
 * receive is printed.
 */
public class ClientPlayerEntity
{
	public final Connection field_71174_a = new Connection();
	
	public void func_71165_d(String message)
	{
		System.out.println("Chat: " + message);
	}
	
	/**
	 * The player's connection, which is its own network manager here.
	 */
	public static class Connection
	{
		public Connection func_147298_b()
		{
			return this;
		}
		
		public void func_150718_a(StringTextComponent reason)
		{
			System.out.println("Disconnected: " + reason.getString());
			Minecraft.func_71410_x().leaveWorld();
		}
	}
}
