/*
 * Shows a ten-segment level meter of DangerCell panels on a black, flow-laid background. Each
 * segment carries a value from 1 to 10 and a dim and bright colour pair that runs from green to
 * red. setDanger lights every segment whose value is at most the given level. When
 * StatusPanel.counter is nonzero, construction flips Util.flag and setDanger turns every segment
 * off.
 */
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

class DangerBar extends JPanel
{
	public DangerBar()
	{
		super();

		int guard = StatusPanel.counter;
		
		setBackground(Color.black);

		// The layout and cells fields are declared below, but their initializers run before this
		// body, so both already exist here.
		setLayout(layout);

		if (guard != 0)
			Util.flag = !Util.flag;

		for (int i = 0; i < 10; i++)
		{
			add(cells[i]);
		}
		setBorder(BorderFactory.createLoweredBevelBorder());
	}

	private FlowLayout layout = new FlowLayout();
	private DangerCell[] cells =
			new DangerCell[]
						   {
							   new DangerCell(0x01, new Color(0x2B, 0x6D, 0x55), new Color(0x00, 0xFF, 0x00)),
							   new DangerCell(0x02, new Color(0x2B, 0x6D, 0x55), new Color(0x00, 0xFF, 0x00)),
							   new DangerCell(0x03, new Color(0x2B, 0x92, 0x55), new Color(0xA0, 0xFF, 0x00)),
							   new DangerCell(0x04, new Color(0x2B, 0x92, 0x55), new Color(0xA0, 0xFF, 0x00)),
							   new DangerCell(0x05, new Color(0x80, 0x80, 0x30), new Color(0xFF, 0xFF, 0x00)),
							   new DangerCell(0x06, new Color(0x80, 0x80, 0x30), new Color(0xFF, 0xFF, 0x00)),
							   new DangerCell(0x07, new Color(0xA0, 0x40, 0x30), new Color(0xFF, 0x7F, 0x00)),
							   new DangerCell(0x08, new Color(0xA0, 0x40, 0x30), new Color(0xFF, 0x7F, 0x00)),
							   new DangerCell(0x09, new Color(0x80, 0x24, 0x30), new Color(0xFF, 0x00, 0x00)),
							   new DangerCell(0x0A, new Color(0x80, 0x24, 0x30), new Color(0xFF, 0x00, 0x00))
						   };

	public void setDanger(int level)
	{
        int guard = StatusPanel.counter;
        for (int i = 0; i < 10; i++)
		{
			if (guard==0) {
				// For level 4, cells valued 1 to 4 light and cells valued 5 to 10 go dark. Level 0
				// or below lights none, and level 10 or above lights all.
				if (cells[i].getValue() <= level) {
			       cells[i].setStatus(true);
				   if (guard != 0)
					   cells[i].setStatus(false);
				} else
					cells[i].setStatus(false);				
			} else {
				cells[i].setStatus(false);
			}
		}
	}
}
