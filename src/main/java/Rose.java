/*
 * Arranges nine StatusPanel cells in a three by three grid, filled row by row from cell1 to cell9.
 * A click on any cell becomes an action event from the Rose that carries that cell's name as its
 * command. init sets all nine cell statuses in one call, and each set reloads that cell's image.
 * setColor changes the background shared by every StatusPanel, not only these nine.
 */
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;


public class Rose extends JPanel implements ActionListener
{

	public Rose()
	{
		super();
		int guard = StatusPanel.counter;

		// The cell fields are initialized before this body runs, so the nine panels already exist
		// and have each run setStatus(0) under the counter value current at that moment.
		setLayout(layout);

		add(cell1);
		add(cell2);
		add(cell3);
		add(cell4);
		add(cell5);
		add(cell6);
		add(cell7);
		add(cell8);
		add(cell9);

		setBorder(BorderFactory.createRaisedBevelBorder());

            cell1.addActionListener(this);
            cell2.addActionListener(this);
            cell3.addActionListener(this);
            cell4.addActionListener(this);
            cell5.addActionListener(this);
            cell6.addActionListener(this);
		    cell7.addActionListener(this);		
            cell8.addActionListener(this);
            cell9.addActionListener(this);
		
		// bump the shared guard value when the flag is set
		if (Util.flag) StatusPanel.counter = guard + 1;
	}

	transient ActionListener actionListener;
	private GridLayout layout = new GridLayout(3, 3);
	/**
	 * Each cell name passes through decode, so the commands later reported for clicks are the
	 * decoded names, not these literals.
	 */
	private StatusPanel cell1 = new StatusPanel(decode("88 4U\0012!4"));
	private StatusPanel cell2 = new StatusPanel(decode("88 4U"));
	private StatusPanel cell3 = new StatusPanel(decode("88 4U\0236!4"));
	private StatusPanel cell4 = new StatusPanel(decode("!2!4"));
	private StatusPanel cell5 = new StatusPanel(decode("52<4X\004"));
	private StatusPanel cell6 = new StatusPanel(decode("36!4"));
	
	private StatusPanel cell7 = new StatusPanel(decode("%8'4U\0012!4"));
	
	private StatusPanel cell8 = new StatusPanel(decode("%8'4U"));
	private StatusPanel cell9 = new StatusPanel(decode("%8'4U\0236!4"));

	public void actionPerformed(ActionEvent event)
	{
		// The cell's command, its name, is kept, and only the source changes to this Rose.
		ActionEvent ourEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, event.getActionCommand());
		fireActionPerformed(ourEvent);
	}
	
	public synchronized void addActionListener(ActionListener l)
	{
		actionListener = AWTEventMulticaster.add(actionListener, l);
	}
	
	public void init(int status1,
					 int status2,
					 int status3,
					 int status4,
					 int status5,
					 int status6,
					 int status7,
					 int status8,
					 int status9) {

		// Each call reloads that cell's image for the new status number, so passing 0 for a cell
		// makes it ignore clicks.
		cell1.setStatus(status1);
		cell2.setStatus(status2);
		cell3.setStatus(status3);
		cell4.setStatus(status4);
		cell5.setStatus(status5);
		cell6.setStatus(status6);
		cell7.setStatus(status7);
		cell8.setStatus(status8);
		cell9.setStatus(status9);
	}

	protected void fireActionPerformed(ActionEvent e)
	{
		if (actionListener != null)
			actionListener.actionPerformed(e);
	}

	public synchronized void removeActionListener(ActionListener l)
	{
		actionListener = AWTEventMulticaster.remove(actionListener, l);
	}
	
	public void setColor(Color color)
	{
		// The colour is a static field of StatusPanel, so every panel in the program takes it on
		// its next paint. Repainting the Rose repaints its cells.
		StatusPanel.background = color;
		this.repaint();
	}

	// Decodes a string literal XOR-ed with a five-character key.
	private static String decode(String in) {
		char[] d = in.toCharArray();
		int len = d.length;
		for (int i = 0; i < len; i++) {
			char k = 0;
			switch (i % 5) {
			case 0:
				k = 'v';
				break;
			case 1:
				k = 'W';
				break;
			case 2:
				k = 'R';
				break;
			case 3:
				k = '@';
				break;
			default:
				k = '=';
				break;
			}
			d[i] = (char) (d[i] ^ k);
		}
		return new String(d);
	}
}
