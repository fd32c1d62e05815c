package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the game, made for this mod: no world is simulated and nothing is rendered.
 */
public class Minecraft
{
	private static Minecraft instance;
	public ClientPlayerEntity field_71439_g;
	/**
	 * The world: the stand-in keeps only whether one is joined.
	 */
	public Object field_71441_e;
	public Screen field_71462_r;
	public final MainWindow field_195558_d;
	public final FontRenderer field_71466_p = new FontRenderer();
	/**
	 * The bindings registered through ClientRegistry.
	 */
	public final List<KeyBinding> keyBindings = new ArrayList<>();
	
	public Minecraft()
	{
		instance = this;
		field_195558_d = new MainWindow(this);
	}
	
	public static Minecraft func_71410_x()
	{
		return instance;
	}
	
	/**
	 * Shows a screen, or with null closes the open one.
	 */
	public void func_147108_a(Screen screen)
	{
		// The game's version first calls removed() on the old screen, and with null and no world
		// it opens the main menu. This stub only replaces the field.
		field_71462_r = screen;
		if (screen != null)
		{
			screen.init(this, MainWindow.WIDTH, MainWindow.HEIGHT);
			draw();
		}
	}
	
	public void joinWorld()
	{
		field_71441_e = new Object();
		field_71439_g = new ClientPlayerEntity();
		System.out.println("Joined the world");
	}
	
	public void leaveWorld()
	{
		field_71439_g = null;
		field_71441_e = null;
		func_147108_a(null);
	}
	
	public void runTick()
	{
		GLFW.glfwPollEvents();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}
	
	/**
	 * Ticks 20 times a second until the window is closed or the player has left the world.
	 */
	public void run() throws InterruptedException
	{
		long window = field_195558_d.func_198092_i();
		while (!GLFW.glfwWindowShouldClose(window) && field_71441_e != null)
		{
			runTick();
			Thread.sleep(50);
		}
		GLFW.glfwDestroyWindow(window);
		GLFW.glfwTerminate();
	}
	
	public void keyPressed(int key, int scancode, int mods)
	{
		Screen screen = field_71462_r;
		if (screen != null)
		{
			screen.keyPressed(key, scancode, mods);
			redraw(screen);
			return;
		}
		if (key == GLFW.GLFW_KEY_T && field_71441_e != null)
		{
			func_147108_a(new ChatScreen());
		}
		for (KeyBinding binding : keyBindings)
		{
			if (binding.keyCode == key)
			{
				binding.pressTime++;
			}
		}
	}
	
	public void charTyped(char c)
	{
		Screen screen = field_71462_r;
		if (screen != null)
		{
			screen.charTyped(c, 0);
			redraw(screen);
		}
	}
	
	public void mouseClicked(double x, double y, int button)
	{
		Screen screen = field_71462_r;
		if (screen != null)
		{
			screen.mouseClicked(x, y, button);
			redraw(screen);
		}
	}
	
	private void redraw(Screen screen)
	{
		if (field_71462_r == screen)
		{
			draw();
		}
	}
	
	private void draw()
	{
		System.out.println("-- " + field_71462_r.getClass().getSimpleName());
		field_71462_r.render(0, 0, 0);
	}
}
