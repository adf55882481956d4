/*
 * Lays out a given number of Swing buttons in a single row or column, optionally showing images
 * loaded from files. Their clicks are passed on as action events whose source is the bar and whose
 * command is the button's index as text. Clicks reach actionPerformed, which wraps the command in
 * a new event for the multicaster chain kept by addActionListener and removeActionListener.
 * StatusPanel.counter is read once. When it is nonzero, a column layout becomes a row and the
 * buttons receive no icons and no listener, though each still gets its command.
 */
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class GButtonBar extends JPanel implements ActionListener {

    private GridLayout layout = new GridLayout();
    private JButton[] buttons;

    transient ActionListener actionListener;

    public GButtonBar(int orientation, int count) {

        this(orientation, count, null);
    }

    public GButtonBar(int orientation, int count, String[] iconFiles ) {
        super();
        int guard = StatusPanel.counter;

        // Orientation 0 stacks count rows in one column and 1 lines count columns in one row.
        // Other values leave GridLayout's default of a single row.
        switch (orientation) {

        case 0: // one column
            layout.setRows(count);
            layout.setColumns(1);

            if (guard != 0) {
                layout.setRows(1);
                layout.setColumns(count);
            }
            break;

        case 1: // one row
            layout.setRows(1);
            layout.setColumns(count);
            break;
        }

         setLayout(layout);

        buttons = new JButton[count];
        for (int i = 0; i < count; i++) {

            buttons[i] = new JButton();

            add(buttons[i]);

            // The command is the button's index as text, so the fourth button reports "3".
            buttons[i].setActionCommand(Util.int2string(i));

            if (guard == 0) {
                // When iconFiles is given it needs at least count entries, since iconFiles[i] is
                // read for every button.
                if (iconFiles != null) 
                   setIcon(i, iconFiles[i]);
               
                buttons[i].addActionListener(this);
            }
        }

        setBorder(BorderFactory.createRaisedBevelBorder());
        setColor(new Color(192, 192, 192));
    }


    public void actionPerformed(ActionEvent event) {
        ActionEvent ourEvent = new ActionEvent(this,
                                               ActionEvent.ACTION_PERFORMED,
                                               event.getActionCommand());
        fireActionPerformed(ourEvent);
    }


    public synchronized void addActionListener(ActionListener l) {

           actionListener = AWTEventMulticaster.add(actionListener, l);
    }


    protected void fireActionPerformed(ActionEvent e) {

        // The field stays null until a listener is added and returns to null once the last one is
        // removed, so firing with no listeners does nothing.
        if (actionListener != null) {
            actionListener.actionPerformed(e);
        }
    }


    public synchronized void removeActionListener(ActionListener l) {

           actionListener = AWTEventMulticaster.remove(actionListener, l);
    }


    public void setColor(Color color) {
        for (int i = 0; i < getComponentCount(); i++) {
            buttons[i].setBackground(color);
        }
    }

    public void setEnabled(int index, boolean enabled) {

        // Indexes at or beyond the component count are ignored, while a negative index still
        // throws.
        if (index >= getComponentCount())
           return;

        buttons[index].setEnabled(enabled);
    }

    public void setIcon(int index, String fileName) {
        Icon icon = new ImageIcon(fileName);

        buttons[index].setIcon(icon);
        // The preferred size matches the image, and GridLayout sizes the whole bar from its
        // largest cell's preferred size.
        buttons[index].setPreferredSize(
                new Dimension(icon.getIconWidth(), icon.getIconHeight()));
    }

}
