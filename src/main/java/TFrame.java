/*
 * Test window that lets the user add custom components to a flow-laid content pane from a
 * Components menu and then drive them through their own events. A single actionPerformed handles
 * both the menu items and the components, telling them apart by comparing the event source. The
 * four component instances are made once with the frame and reused, so each menu choice re-adds
 * the same object and keeps any state changed earlier.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

class TFrame extends JFrame implements ActionListener
{
	public JMenu      M_Components;
	public JMenuItem  M_Rose;
	public JMenuItem  M_Dangermeter;
	public JMenuItem  M_Buttonbar;
	public JMenuItem  M_GButtonbar;

	/**
	 * Each menu choice re-adds these same instances rather than new ones, so colors and danger
	 * levels set earlier carry over.
	 */
	public Rose         rose = new Rose();
	public Dangermeter  danger = new Dangermeter();
	public ButtonBar    buttonbar = new ButtonBar(0, 5);
	public GButtonBar   gbuttonbar = new GButtonBar(1, 5);

	public TFrame()
	{
		super("Test");
		// The menu is built before setVisible so that the first display already shows it.
		createMenu();
		addWindowListener(new WindowAdapter() {public void windowOpened(WindowEvent e) {}
			                                 // Closing disposes the frame, and the windowClosed
			                                 // that follows exits the JVM, so closing any TFrame
			                                 // ends the whole program.
			                                 public void windowClosing(WindowEvent e) {dispose();}
			                                 public void windowClosed(WindowEvent e) {System.exit(0);}
		                                  }
		                 );
		// FlowLayout places components in the order they were added, which the remove-then-add
		// steps below rely on.
		getContentPane().setLayout(new FlowLayout());
		setSize(300,300);
		setVisible(true);
		toFront();
	}

	public void actionPerformed(ActionEvent ev)
	{
		if(ev.getSource() == M_Rose)
		{
			// JFrame.remove forwards to the content pane, so the rose is taken out and the add
			// puts it back at the end of the flow. validate then lays the pane out again so the
			// change shows.
			this.remove(rose);
			getContentPane().add(rose);
			rose.init(0, 0, 0, 0, 1, 0, 0, 0, 0);
			rose.addActionListener(this);
			validate();
		}
		else if(ev.getSource() == M_Dangermeter)
		{
			this.remove(danger);
			getContentPane().add(danger);
			danger.setText("Danger:", Color.white);
			danger.setDanger(5);
			validate();
		}
		else if(ev.getSource() == M_Buttonbar)
		{
			this.remove(buttonbar);
			buttonbar.setTitle(0, "Green");
			buttonbar.setTitle(1, "Blue");
			buttonbar.setTitle(2, "No Danger");
			getContentPane().add(buttonbar);
			buttonbar.addActionListener(this);
			validate();
		}
		else if(ev.getSource() == M_GButtonbar)
		{
			this.remove(gbuttonbar);
			gbuttonbar.setIcon(0, "shoot.gif");
			gbuttonbar.setIcon(1, "shoot.gif");
			gbuttonbar.setIcon(2, "shoot.gif");
			getContentPane().add(gbuttonbar);
			gbuttonbar.addActionListener(this);
			validate();
		}

		// These are separate ifs after the menu chain, but an event has one source, so at most one
		// block runs. Commands "0", "1" and "2" line up with the titles set at indexes 0 to 2 when
		// the bar was added.
		if(ev.getSource() == buttonbar)
		{
			if(ev.getActionCommand().equals("0"))
			{
				danger.setColor(Color.green);
				rose.setColor(Color.green);
				buttonbar.setColor(Color.green);
			}
			else if(ev.getActionCommand().equals("1"))
			{
				danger.setColor(Color.blue);
				rose.setColor(Color.blue);
				buttonbar.setColor(Color.blue);
			}
			else if(ev.getActionCommand().equals("2"))
			{
				// No Danger drops the meter to 0, shows its label in black and disables the button
				// at index 1, so blue can no longer be picked from this bar.
				danger.setDanger(0);
				danger.setText("Danger:", Color.black);
				buttonbar.setEnabled(1, false);
			}
		}

		// Handled like the text bar, but here index 1 is disabled only on the graphic bar.
		if(ev.getSource() == gbuttonbar)
		{
			if(ev.getActionCommand().equals("0"))
			{
				danger.setColor(Color.green);
				rose.setColor(Color.green);
				gbuttonbar.setColor(Color.green);
			}
			else if(ev.getActionCommand().equals("1"))
			{
				danger.setColor(Color.blue);
				rose.setColor(Color.blue);
				gbuttonbar.setColor(Color.blue);
			}
			else if(ev.getActionCommand().equals("2"))
			{
				danger.setDanger(0);
				danger.setText("Danger:", Color.black);
				gbuttonbar.setEnabled(1, false);
			}
		}

		if(ev.getSource() == rose)
		{
			// The rose's action command names the pressed direction and is echoed in the title
			// before that direction's pattern is loaded. Only North, South and Center also change
			// the danger level.
			this.setTitle(ev.getActionCommand() + " was pressed");
			if(ev.getActionCommand().equals("North"))
			{
				rose.init(0, 1, 0, 1, 0, 1, 0, 1, 0);
				danger.setDanger(7);
			}
			else if(ev.getActionCommand().equals("South"))
			{
				rose.init(1, 1, 1, 1, 0, 0, 0, 0, 0);
				danger.setDanger(2);
			}
			else if(ev.getActionCommand().equals("East"))
				rose.init(0, 0, 0, 0, 0, 1, 1, 1, 1);
			else if(ev.getActionCommand().equals("West"))
				rose.init(0, 0, 0, 0, 1, 0, 0, 0, 0);
			else if(ev.getActionCommand().equals("Northwest"))
				rose.init(1, 0, 1, 0, 1, 0, 1, 0, 1);
			else if(ev.getActionCommand().equals("Northeast"))
				rose.init(1, 1, 1, 0, 0, 0, 1, 1, 1);
			else if(ev.getActionCommand().equals("Southwest"))
				rose.init(1, 1, 1, 0, 0, 0, 0, 0, 0);
			else if(ev.getActionCommand().equals("Southeast"))
				rose.init(0, 0, 0, 1, 1, 1, 1, 1, 1);
			else if(ev.getActionCommand().equals("Center"))
			{
				rose.init(1, 1, 1, 1, 1, 1, 1, 1, 1);
				// Center resets the rose, the meter and the text bar to the same light grey (192,
				// 192, 192).
				rose.setColor(new Color(192, 192, 192));
				danger.setDanger(10);
				danger.setColor(new Color(192, 192, 192));
				danger.setText("Danger:", Color.white);
				buttonbar.setColor(new Color(192, 192, 192));
			}
		}
	}

	public void createMenu()
	{
		JMenuBar bar = new JMenuBar();
		setJMenuBar(bar);
		M_Components = new JMenu("Components");
		M_Components.add((M_Rose          = new JMenuItem("Rose")));
		M_Components.add((M_Dangermeter   = new JMenuItem("Dangermeter")));
		M_Components.add((M_Buttonbar     = new JMenuItem("ButtonBar")));
		M_Components.add((M_GButtonbar    = new JMenuItem("GraphicButtonBar")));
		bar.add(M_Components);
		// This frame is each item's listener, which is how actionPerformed receives menu clicks
		// and matches them by reference against these fields.
		M_Rose.addActionListener(this);
		M_Dangermeter.addActionListener(this);
		M_Buttonbar.addActionListener(this);
		M_GButtonbar.addActionListener(this);
	}

}  // end class
