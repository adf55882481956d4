/*
 * Opens a TFrame when run as a program and each time the applet starts.
 */
import javax.swing.JApplet;

public class Test extends JApplet
{
	public void init()
	{
	}

	public static void main(String args[])
	{
		new TFrame();
	}

	public void start()
	{
		new TFrame();
	}

	public void stop()
	{
	}
}
