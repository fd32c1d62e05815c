package net.minecraft.client;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;

/**
 * Stand-in for the game's window, made for this mod: a real GLFW window whose input goes to the
 * game. Nothing is rendered in it; the game draws its screens as text on standard output.
 */
public class MainWindow
{
	public static final int WIDTH = 854;
	public static final int HEIGHT = 480;
	private final long handle;
	
	MainWindow(Minecraft game)
	{
		// The game logs GLFW's errors.
		GLFW.glfwSetErrorCallback((error, description) -> System.out.println("GLFW error: " + GLFWErrorCallback.getDescription(description)));
		// The game runs under X11, Xvfb included.
		GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_X11);
		if (!GLFW.glfwInit())
		{
			throw new IllegalStateException("GLFW could not start: no display?");
		}
		GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
		handle = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "Minecraft stand-in", 0, 0);
		if (handle == 0)
		{
			throw new IllegalStateException("GLFW could not open the window");
		}
		GLFW.glfwSetKeyCallback(handle, (window, key, scancode, action, mods) ->
		{
			if (action == GLFW.GLFW_PRESS)
			{
				game.keyPressed(key, scancode, mods);
			}
		});
		GLFW.glfwSetCharCallback(handle, (window, codepoint) -> game.charTyped((char) codepoint));
		GLFW.glfwSetMouseButtonCallback(handle, (window, button, action, mods) ->
		{
			if (action == GLFW.GLFW_PRESS)
			{
				double[] x = new double[1];
				double[] y = new double[1];
				GLFW.glfwGetCursorPos(window, x, y);
				game.mouseClicked(x[0], y[0], button);
			}
		});
	}
	
	public long func_198092_i()
	{
		return handle;
	}
}
