/*
 * Client-side driver for the binds: it registers the menu hotkey and a tick listener and holds the
 * shared bind list loaded from config. At the end of each client tick it opens the menu for the
 * hotkey. It then polls GLFW for each bind's key and runs the action only when the key goes from
 * released to pressed, as tracked in wasKeyPressed. While chat is open nothing fires, and while
 * any other screen is open only close-GUI binds fire. Add and remove save the whole list after
 * each change.
 */
package callevel.bindsmod;

import java.util.ArrayList;
import java.util.List;

import callevel.bindsmod.gui.GuiBindsMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.lwjgl.glfw.GLFW;

public class KeyBindManager
{
	private static final KeyBinding OPEN_GUI_KEY = new KeyBinding("Open Binds Menu", GLFW.GLFW_KEY_B, "Binds Mod");
	/**
	 * The same list instance is handed to the menu screens through getBinds; register replaces it
	 * with the loaded list.
	 */
	private static List<Bind> binds = new ArrayList<>();
	/**
	 * Last seen state per key code, indexed directly by the code. The tick skips codes of 0 or
	 * less and codes above GLFW_KEY_LAST, including -1.
	 */
	private static final boolean[] wasKeyPressed = new boolean[GLFW.GLFW_KEY_LAST + 1];
	
	public static void register()
	{
		ClientRegistry.registerKeyBinding(OPEN_GUI_KEY);
		// A new instance is registered because onClientTick is an instance method.
		MinecraftForge.EVENT_BUS.register(new KeyBindManager());
		binds = ConfigHandler.loadBinds();
	}
	
	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event)
	{
		if (event.phase != TickEvent.Phase.END)
		{
			return;
		}
		Minecraft mc = Minecraft.func_71410_x();
		// With no player or world loaded, the tick does nothing, including no key-state updates.
		if (mc.field_71439_g == null || mc.field_71441_e == null)
		{
			return;
		}
		
		while (OPEN_GUI_KEY.func_151468_f())
		{
			mc.func_147108_a(new GuiBindsMenu());
		}
		
		// While chatting, only record key states so typed keys don't trigger binds
		if (mc.field_71462_r instanceof ChatScreen)
		{
			// Refreshing every valid key means keys held while chat closes don't fire on the first
			// tick after.
			for (int i = GLFW.GLFW_KEY_SPACE; i < wasKeyPressed.length; i++)
			{
				wasKeyPressed[i] = GLFW.glfwGetKey(mc.field_195558_d.func_198092_i(), i) == GLFW.GLFW_PRESS;
			}
			return;
		}
		
		boolean guiOpen = mc.field_71462_r != null;
		
		for (Bind bind : binds)
		{
			int key = bind.getKeyCode();
			// Key codes come straight from GLFW, so -1 (unset) and 0 are skipped, and codes beyond
			// the array's end are ignored.
			if (key > 0 && key < wasKeyPressed.length)
			{
				boolean isPressed = GLFW.glfwGetKey(mc.field_195558_d.func_198092_i(), key) == GLFW.GLFW_PRESS;
				// Edge trigger: a key held for many ticks fires once, on the first tick where it
				// reads pressed while the stored state is false.
				if (isPressed && !wasKeyPressed[key])
				{
					if (guiOpen)
					{
						if (bind.getActionType() == BindActionType.CLOSE_GUI)
						{
							executeBind(bind);
						}
					}
					else
					{
						executeBind(bind);
					}
				}
				// The state is stored even when an open screen suppressed the action, so closing
				// the screen while still holding the key does not fire it.
				wasKeyPressed[key] = isPressed;
			}
		}
	}
	
	private void executeBind(Bind bind)
	{
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71439_g == null)
		{
			return;
		}
		
		switch (bind.getActionType())
		{
			case MESSAGE:
				mc.field_71439_g.func_71165_d(bind.getValue());
				break;
			case COMMAND:
				String cmd = bind.getValue();
				// Example: a value of home is sent as /home, while /home is sent unchanged.
				if (!cmd.startsWith("/"))
				{
					cmd = "/" + cmd;
				}
				mc.field_71439_g.func_71165_d(cmd);
				break;
			case LEAVE:
				mc.field_71439_g.field_71174_a.func_147298_b().func_150718_a(new StringTextComponent("Leaving by binds mod"));
				break;
			case CLOSE_GUI:
				if (mc.field_71462_r != null)
				{
					mc.func_147108_a(null);
				}
				break;
		}
	}
	
	public static List<Bind> getBinds()
	{
		return binds;
	}
	
	public static void addBind(Bind bind)
	{
		// This changes the shared list in place, so screens holding it see the new bind at once.
		binds.add(bind);
		save();
	}
	
	public static void removeBind(Bind bind)
	{
		// Removal is by identity, because Bind does not override equals.
		binds.remove(bind);
		save();
	}
	
	public static void save()
	{
		ConfigHandler.saveBinds(binds);
	}
}
