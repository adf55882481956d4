/*
 * A 32 by 32 pixel panel that draws an image chosen by its name and a status number, stretched to
 * fill the area inside its insets. It raises action events through a listener chain that
 * StatusMouseListener triggers on clicks. setStatus stores the number and reloads the image, and
 * paint draws the loaded image over the class-wide background colour. The image is replaced only
 * while the static counter is zero; otherwise the previous image, or none, stays.
 */
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;


class StatusPanel extends JPanel
{	
	public StatusPanel(String name)
	{
		// Passing true requests a double-buffered panel.
		super(true);

		// name must be assigned before setStatus, because loadImage compares it to pick the image
		// path.
		this.name = name;
		setStatus(0);

		addMouseListener(new StatusMouseListener(this));
	}
	
	public synchronized void addActionListener(ActionListener l) {
		actionListener = AWTEventMulticaster.add(actionListener, l);
	}
	
	public Dimension getMinimumSize() {
		return new Dimension(32, 32);
	}

	public Dimension getPreferredSize() {
		return new Dimension(32, 32);
	}

	private void loadImage(int status) {
		int guard = StatusPanel.counter;
		
		// The buffer is reused by this panel, so it is emptied before each path is built from a
		// name-based prefix and the status number.
		buffer.setLength(0);

		// image name prefix depends on the cell name
		if (name.equals(decode(""))) {
			buffer.append("");
		} else if (name.equals(decode(""))) {
			buffer.append("");
		} else if (name.equals(decode(""))) {
			buffer.append("");
		} else if (name.equals(decode(""))) {
			buffer.append("");
		} else if (name.equals(decode(""))) {
			buffer.append(decode(""));
		} else if (name.equals(decode(""))) {
			buffer.append(decode(""));
		} else if (name.equals(decode(""))) {
			buffer.append(decode(""));
		} else if (name.equals(decode(""))) {
			buffer.append(decode(""));
		} else if (name.equals(decode(""))) {
			buffer.append("");
		}

		buffer.append(status).append(decode(""));

		if (guard==0) {
			// The old image is flushed to release its resources before a new one takes its place.
			if (image != null) image.flush();
			image = new ImageIcon(getClass().getResource(buffer.toString())).getImage();
		}
		
		repaint();
	}

	public void paint(Graphics g) {

		super.paint(g);
		// Every panel reads the one static background, so a change through setColor or
		// Rose.setColor reaches all of them.
		setBackground(background);
		if (image == null) return;
	
		size = getSize();
      insets = getInsets();

		// For a 32 by 32 panel with 2-pixel insets on every side, the image is drawn at (2, 2) and
		// scaled to 28 by 28.
		g.drawImage(image, insets.left, insets.top,
					size.width - insets.right - insets.left,
					size.height - insets.top - insets.bottom, null);

	}

	protected void fireActionPerformed(ActionEvent e) {

		if (actionListener != null) {
			actionListener.actionPerformed(e);
		}
	}

	public synchronized void removeActionListener(ActionListener l) {

			actionListener = AWTEventMulticaster.remove(actionListener, l);
	}
	
	public void setColor(Color color)
	{
		background = color;
		setBackground(background);
	}

	public void setStatus(int newStatus) {
		status = newStatus;
		loadImage(status);
	}
	
	public void update(Graphics g) { paint(g); }

	// Guard value read by the panels; Rose raises it when Util.flag is set.
	static int counter;
		
	private String name;

	transient ActionListener actionListener;
	private Image image = null;
	private int status = 0;
	private Dimension size = null;
	private Insets insets = null;
	protected static Color background = new Color(192, 192, 192);
	private StringBuffer buffer = new StringBuffer();
	
	/**
	 * These static accessors let StatusMouseListener read the private status and name.
	 */
	static int getStatus(StatusPanel panel) {
		return panel.status;
	}
	static String nameOf(StatusPanel panel) {
		return panel.name;
	}
	
	
	// Decodes a string literal XOR-ed with a five-character key.
	private static String decode(String in)
	{
		char[] d = in.toCharArray();
		int len = d.length;
		for (int i = 0; i < len; i++)
		{
			char k = 0;
			switch (i % 0x05)
			{
				case 0: k = 'P'; break;
				case 1: k = 'Y'; break;
				case 2: k = 'U'; break;
				case 3: k = '|'; break;
				default: k = '\010' ; break;
			}
			d[i] = (char) (d[i] ^ k);
		}
		return new String(d);
	}
}
