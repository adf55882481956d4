/*
 * Builds the bars and the danger meter directly, without a window, and checks their grid shape,
 * listener delivery, enable range and lit cells. Clicks go through a helper that handles both
 * Swing and AWT buttons.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

/*
 * The components as another program builds them, outside the window.
 */
public class ComponentsTest
{
	/**
	 * A Swing button is pressed with doClick. Anything else is taken to be an AWT Button and gets
	 * an ActionEvent carrying its own action command.
	 */
	static void click(Component button)
	{
		if (button instanceof JButton)
			((JButton) button).doClick();
		else
			button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED,
					((Button) button).getActionCommand()));
	}

	@org.junit.Test
	public void orientationZeroIsOneColumnAndOneIsOneRow()
	{
		// Orientation 0 stacks three buttons as 3 rows by 1 column; orientation 1 lays four out as
		// 1 row by 4 columns.
		GridLayout column = (GridLayout) new ButtonBar(0, 3, new String[] {"a", "b", "c"}).getLayout();
		GridLayout row = (GridLayout) new GButtonBar(1, 4).getLayout();
		assertEquals(3, column.getRows());
		assertEquals(1, column.getColumns());
		assertEquals(1, row.getRows());
		assertEquals(4, row.getColumns());
	}

	@org.junit.Test
	public void clicksReachEachListenerUntilItIsRemoved()
	{
		ButtonBar buttonbar = new ButtonBar(1, 3);
		GButtonBar gbuttonbar = new GButtonBar(0, 3);
		List<String> heard = new ArrayList<>();
		// Each click records its action command, so the expected list shows the command is the
		// button index.
		ActionListener listener = e -> heard.add(e.getActionCommand());
		buttonbar.addActionListener(listener);
		gbuttonbar.addActionListener(listener);

		click(buttonbar.getComponent(2));
		click(gbuttonbar.getComponent(1));
		buttonbar.removeActionListener(listener);
		gbuttonbar.removeActionListener(listener);
		click(buttonbar.getComponent(0));
		click(gbuttonbar.getComponent(0));

		assertEquals(List.of("2", "1"), heard);
	}

	@org.junit.Test
	public void setEnabledPastTheLastButtonIsIgnored()
	{
		ButtonBar buttonbar = new ButtonBar(0, 2);
		GButtonBar gbuttonbar = new GButtonBar(1, 2);
		// Index 2 is one past the last of two buttons and must change nothing.
		buttonbar.setEnabled(2, false);
		gbuttonbar.setEnabled(2, false);
		buttonbar.setEnabled(1, false);
		assertFalse(buttonbar.getComponent(1).isEnabled());
		assertTrue(gbuttonbar.getComponent(1).isEnabled());
	}

	@org.junit.Test
	public void dangerLightsExactlyTheCellsUpToTheLevel() throws Exception
	{
		Dangermeter danger = new Dangermeter();
		danger.setDanger(3);
		// Level 3 lights cells 0 to 2.
		assertEquals(3, ProgramTest.litCells(danger));
		danger.setDanger(0);
		assertEquals(0, ProgramTest.litCells(danger));
	}
}
