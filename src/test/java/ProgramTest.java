/*
 * Drives the whole program as a user would. Each test opens a new window through Test.main or the
 * applet, and finds it as the TFrame absent from a snapshot taken beforehand. It then clicks menu
 * items and components and checks titles, layout, colours and lit cells. Rose cells get synthetic
 * mouse events, text-bar buttons get Robot clicks and graphic-bar buttons get doClick. Windows
 * from earlier tests stay open, and StatusPanel.background is static, so its value carries across
 * them.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;

/*
 * The jobs of the window, run as Test.main (or an applet host) opens it. No test closes a
 * TFrame: its windowClosed ends the JVM.
 */
public class ProgramTest
{
	/**
	 * Grey that a Center click leaves on the meter, the status panels and the text bar.
	 */
	static final Color GREY = new Color(192, 192, 192);

	/**
	 * Frame.getFrames still lists earlier tests' windows, so the new one is the first TFrame
	 * missing from the snapshot.
	 */
	static TFrame newFrame(List<Frame> before)
	{
		for (Frame frame : Frame.getFrames())
			if (frame instanceof TFrame && !before.contains(frame))
				return (TFrame) frame;
		throw new AssertionError("no new window");
	}

	static TFrame open()
	{
		List<Frame> before = Arrays.asList(Frame.getFrames());
		Test.main(new String[0]);
		return newFrame(before);
	}

	static int[] statuses(Rose rose)
	{
		// Nine StatusPanels in reading order, northwest first; 1 marks a lit cell and 2 a pressed
		// one.
		int[] result = new int[9];
		for (int i = 0; i < 9; i++)
			result[i] = StatusPanel.getStatus((StatusPanel) rose.getComponent(i));
		return result;
	}

	static int litCells(Dangermeter danger) throws Exception
	{
		// lit is private to DangerCell, so reflection opens it; the meter is the Dangermeter's
		// second child, after the label.
		Field lit = DangerCell.class.getDeclaredField("lit");
		lit.setAccessible(true);
		DangerBar bar = (DangerBar) danger.getComponent(1);
		int count = 0;
		// Each lit cell's index must equal the count so far, so lit cells must run unbroken from
		// 0. For example, cells 0 and 2 lit fails at index 2, where the count is 1.
		for (int i = 0; i < bar.getComponentCount(); i++)
			if (lit.getBoolean(bar.getComponent(i)))
				assertEquals("cells are lit from the first on", count++, i);
		return count;
	}

	static void mouse(Component cell, int id, int button)
	{
		// Events go straight to the cell's listeners at point (5,5), with one click and no popup
		// trigger.
		cell.dispatchEvent(new MouseEvent(cell, id, System.currentTimeMillis(), 0, 5, 5, 1, false, button));
	}

	// A real mouse click, so that a disabled AWT button gives no event.
	static void click(Component component) throws Exception
	{
		// getLocationOnScreen needs the component shown and placed, so pending work is drained
		// first. The closing wait lets the click's events run before the caller checks anything.
		Robot robot = new Robot();
		robot.waitForIdle();
		Point at = component.getLocationOnScreen();
		robot.mouseMove(at.x + component.getWidth() / 2, at.y + component.getHeight() / 2);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
	}

	@org.junit.Test
	public void startOpensTheWindowWithItsMenu()
	{
		TFrame frame = open();
		assertTrue(frame.isShowing());
		assertEquals("Test", frame.getTitle());
		JMenu menu = frame.getJMenuBar().getMenu(0);
		assertEquals("Components", menu.getText());
		String[] items = {"Rose", "Dangermeter", "ButtonBar", "GraphicButtonBar"};
		assertEquals(items.length, menu.getItemCount());
		for (int i = 0; i < items.length; i++)
			assertEquals(items[i], menu.getItem(i).getText());
	}

	@org.junit.Test
	public void appletStartOpensTheWindowAndStopLeavesIt()
	{
		List<Frame> before = Arrays.asList(Frame.getFrames());
		Test applet = new Test();
		applet.init();
		applet.start();
		TFrame frame = newFrame(before);
		assertEquals("Test", frame.getTitle());
		applet.stop();
		assertTrue(frame.isShowing());
	}

	@org.junit.Test
	public void roseIsAddedWithTheCentreLit()
	{
		TFrame frame = open();
		frame.M_Rose.doClick();
		assertSame(frame.rose, frame.getContentPane().getComponent(0));
		assertTrue(frame.rose.isShowing());
		assertArrayEquals(new int[] {0, 0, 0, 0, 1, 0, 0, 0, 0}, statuses(frame.rose));
	}

	@org.junit.Test
	public void roseCellsSendTheirDirectionAndTheWindowFollows() throws Exception
	{
		TFrame frame = open();
		frame.M_Rose.doClick();
		frame.M_Dangermeter.doClick();
		frame.M_Buttonbar.doClick();
		// Everything starts green so the grey checked afterwards must come from the Center click.
		frame.danger.setColor(Color.green);
		frame.rose.setColor(Color.green);
		frame.buttonbar.setColor(Color.green);
		Component centre = frame.rose.getComponent(4);

		mouse(centre, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1);
		// Pressing only marks the cell; the action runs on release.
		assertEquals(2, statuses(frame.rose)[4]);
		mouse(centre, MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1);
		assertEquals("Center was pressed", frame.getTitle());
		assertArrayEquals(new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1}, statuses(frame.rose));
		// Center lights all nine cells and all ten meter cells, and greys the meter, the shared
		// panel background and the text bar.
		assertEquals(10, litCells(frame.danger));
		assertEquals(Color.white, frame.danger.getComponent(0).getForeground());
		assertEquals(GREY, frame.danger.getBackground());
		assertEquals(GREY, StatusPanel.background);
		assertEquals(GREY, frame.buttonbar.getComponent(0).getBackground());

		mouse(frame.rose.getComponent(1), MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1);
		mouse(frame.rose.getComponent(1), MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1);
		assertEquals("North was pressed", frame.getTitle());
		int[] north = {0, 1, 0, 1, 0, 1, 0, 1, 0};
		// North lights only the four edge-middle cells and sets the meter to 7.
		assertArrayEquals(north, statuses(frame.rose));
		assertEquals(7, litCells(frame.danger));

		// An unlit cell, and another button on a lit one, do nothing.
		mouse(frame.rose.getComponent(0), MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1);
		mouse(frame.rose.getComponent(0), MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1);
		mouse(frame.rose.getComponent(3), MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3);
		mouse(frame.rose.getComponent(3), MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON3);
		assertEquals("North was pressed", frame.getTitle());
		assertArrayEquals(north, statuses(frame.rose));

		// Every cell sends its own direction.
		String[] directions = {"Northwest", "North", "Northeast", "West", "Center", "East",
				"Southwest", "South", "Southeast"};
		for (int i = 0; i < 9; i++)
		{
			// All cells are relit each time, since an unlit cell ignores clicks and each click
			// rewrites the pattern.
			frame.rose.init(1, 1, 1, 1, 1, 1, 1, 1, 1);
			mouse(frame.rose.getComponent(i), MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON1);
			mouse(frame.rose.getComponent(i), MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON1);
			assertEquals(directions[i] + " was pressed", frame.getTitle());
		}
	}

	@org.junit.Test
	public void dangermeterIsAddedLitUpToFive() throws Exception
	{
		TFrame frame = open();
		frame.M_Dangermeter.doClick();
		assertTrue(frame.danger.isShowing());
		JLabel label = (JLabel) frame.danger.getComponent(0);
		assertEquals("Danger:", label.getText());
		assertEquals(Color.white, label.getForeground());
		Component meter = frame.danger.getComponent(1);
		// The label must end at or before the meter's left edge.
		assertTrue(label.getX() + label.getWidth() <= meter.getX());
		assertEquals(5, litCells(frame.danger));
	}

	@org.junit.Test
	public void textBarIsAddedAsOneTitledColumn()
	{
		TFrame frame = open();
		frame.M_Buttonbar.doClick();
		assertTrue(frame.buttonbar.isShowing());
		assertEquals(5, frame.buttonbar.getComponentCount());
		String[] titles = {"Green", "Blue", "No Danger"};
		for (int i = 0; i < 5; i++)
		{
			Button button = (Button) frame.buttonbar.getComponent(i);
			// Math.max makes button 0 compare with itself. Each later button shares the x of the
			// one above and sits lower, forming one column.
			Component above = frame.buttonbar.getComponent(Math.max(i - 1, 0));
			assertEquals(above.getX(), button.getX());
			assertTrue(i == 0 || button.getY() > above.getY());
			if (i < 3)
				assertEquals(titles[i], button.getLabel());
		}
	}

	@org.junit.Test
	public void reAddingMovesTheSameComponentToTheEndKeepingItsState()
	{
		TFrame frame = open();
		frame.M_Dangermeter.doClick();
		frame.M_Buttonbar.doClick();
		frame.danger.setColor(Color.green);
		// The second click moves the same instance behind the bar, keeping its green background.
		frame.M_Dangermeter.doClick();
		Component[] added = frame.getContentPane().getComponents();
		assertArrayEquals(new Component[] {frame.buttonbar, frame.danger}, added);
		assertEquals(Color.green, frame.danger.getBackground());
	}

	interface Click
	{
		void on(Component button) throws Exception;
	}

	// Jobs 9 and 10: the bar's clicks drive the meter, the rose and the bar itself.
	static void barClicksDrive(TFrame frame, JPanel bar, Component otherBlue, Click click) throws Exception
	{
		// The meter is added so its colour and cells can be checked. Buttons 0 to 2 are Green,
		// Blue and No Danger.
		frame.M_Dangermeter.doClick();
		Component green = bar.getComponent(0);
		Component blue = bar.getComponent(1);

		click.on(green);
		assertEquals(Color.green, frame.danger.getBackground());
		assertEquals(Color.green, StatusPanel.background);
		assertEquals(Color.green, green.getBackground());

		click.on(blue);
		assertEquals(Color.blue, frame.danger.getBackground());
		assertEquals(Color.blue, StatusPanel.background);
		// The bar's own buttons follow the chosen colour, Green included.
		assertEquals(Color.blue, green.getBackground());

		click.on(bar.getComponent(2));
		assertEquals(0, litCells(frame.danger));
		assertEquals(Color.black, frame.danger.getComponent(0).getForeground());
		// No Danger disables only this bar's Blue.
		assertFalse(blue.isEnabled());
		assertTrue(otherBlue.isEnabled());

		// Neither the disabled Blue nor an untitled button changes anything.
		click.on(blue);
		click.on(bar.getComponent(3));
		click.on(bar.getComponent(4));
		assertEquals(Color.blue, frame.danger.getBackground());
		assertEquals(Color.blue, green.getBackground());
		assertEquals(0, litCells(frame.danger));
	}

	@org.junit.Test
	public void textBarClicksDriveTheMeterTheRoseAndTheBar() throws Exception
	{
		TFrame frame = open();
		frame.M_Buttonbar.doClick();
		// The other bar's Blue is checked without that bar being added.
		barClicksDrive(frame, frame.buttonbar, frame.gbuttonbar.getComponent(1), ProgramTest::click);
	}

	@org.junit.Test
	public void graphicBarIsAddedAsOneRowWithThreeIcons()
	{
		TFrame frame = open();
		frame.M_GButtonbar.doClick();
		assertTrue(frame.gbuttonbar.isShowing());
		assertEquals(5, frame.gbuttonbar.getComponentCount());
		for (int i = 0; i < 5; i++)
		{
			JButton button = (JButton) frame.gbuttonbar.getComponent(i);
			Component left = frame.gbuttonbar.getComponent(Math.max(i - 1, 0));
			assertEquals(left.getY(), button.getY());
			// Each button shares the y of its left neighbour and sits further right, forming one
			// row.
			assertTrue(i == 0 || button.getX() > left.getX());
			if (i < 3)
			{
				ImageIcon icon = (ImageIcon) button.getIcon();
				assertEquals("shoot.gif", icon.getDescription());
				assertTrue(icon.getIconWidth() > 0);
				// A positive width shows the image loaded. The button's preferred width must equal
				// the icon's.
				assertEquals(icon.getIconWidth(), button.getPreferredSize().width);
			}
		}
	}

	@org.junit.Test
	public void graphicBarClicksDriveTheMeterTheRoseAndTheBar() throws Exception
	{
		TFrame frame = open();
		frame.M_GButtonbar.doClick();
		// A disabled JButton's doClick fires no action, so no Robot is needed.
		barClicksDrive(frame, frame.gbuttonbar, frame.buttonbar.getComponent(1),
				button -> ((JButton) button).doClick());
	}
}
