/*
 * A fixed 6 by 16 pixel panel that holds a numeric value and shows one of two colours, depending
 * on whether setStatus last switched it on.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

class DangerCell extends JPanel
{
	public DangerCell(int cellValue, Color inactive, Color active)
	{
		super();
		value = cellValue;
		inactiveColor = inactive;
		activeColor = active;
	}

	public Dimension getMinimumSize()
	{
		return new Dimension(6, 16);
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(6, 16);
	}

	public int getValue() {
		return value;
	}
	public void paint(Graphics g)
	{
		// super.paint fills the panel with the current background before the colour is switched,
		// so a changed state's colour shows on a later paint.
		super.paint(g);
		if (lit)
		{
			setBackground(activeColor);
		} else
		{
			setBackground(inactiveColor);
		}
	}

	public void setStatus(boolean on)
	{
		lit = on;
		repaint();
	}
	
	public void update(Graphics g) { paint(g); }

	private boolean lit = false;

	private Color inactiveColor = null;
	private Color activeColor = null;

	private int value = 0;
}
