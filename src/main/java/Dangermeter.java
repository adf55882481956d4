/*
 * Frames a text label and a DangerBar in a grey, bevel-bordered BorderLayout panel. Level changes
 * go to the bar, and text with its colour goes to the label. The placement strings handed to add
 * are produced by decode at construction time.
 */
import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class Dangermeter extends JPanel
{	
	public Dangermeter()
	{
		super();

		setLayout(layout);
		layout.setHgap(10);
		layout.setVgap(5);

		setBackground(new Color(192, 192, 192));

		// decode runs on each constraint string here, so the label and meter are placed by the
		// decoded text, not the literal.
		add(label, decode("\010:\031v"));
		add(meter, decode("\034:\004v\007-"));

		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(), new EmptyBorder(8, 8, 8, 8)));
	}
	public void setColor(Color color) {
		setBackground(color);
	}
	public void setDanger(int level) {
		meter.setDanger(level);
	}
	public void setText(String text, Color color)
	{
		label.setForeground(color);
		label.setText(text);
	}

	private BorderLayout layout = new BorderLayout();
	private JLabel label = new JLabel();
	private DangerBar meter = new DangerBar();
	private JLabel label2 = new JLabel();
	private JLabel label3 = new JLabel();
	private JLabel label4 = new JLabel();

	// Decodes a string literal XOR-ed with a five-character key.
	static private String decode(String in)
	{
		// XOR is its own inverse, so applying the same position-based key twice restores the
		// input, and the output always has the input's length.
		char[] d = in.toCharArray();
		int len = d.length;
		for (int i = 0; i < len; i++)
		{
			char k = 0;
			switch (i % 0x05)
			{
				case 0: k = '_'; break;
				case 1: k = '_'; break;
				case 2: k = 'j'; break;
				case 3: k = '\002'; break;
				default: k = 'b' ; break;
			}
			d[i] = (char) (d[i] ^ k);
		}
		return new String(d);
	}
}
