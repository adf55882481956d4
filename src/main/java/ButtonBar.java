/*
 * Lays out a given number of AWT buttons in a single row or column and passes their clicks on as
 * action events. Each event has the bar as its source and the clicked button's index, as text, as
 * its command. Each button reports to actionPerformed, which builds the new event and hands it to
 * the multicaster chain that addActionListener and removeActionListener maintain. The constructor
 * reads StatusPanel.counter once. When it is nonzero, a column layout becomes a row and the
 * buttons get neither titles nor a listener.
 */
import java.awt.AWTEventMulticaster;
import java.awt.Button;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ButtonBar extends JPanel implements ActionListener {

    private GridLayout layout = new GridLayout();
    private Button[] buttons;
    transient ActionListener actionListener;

    public ButtonBar(int orientation, int count) {

        this(orientation, count, null);
    }

    public ButtonBar(int orientation, int count, String[] titles) {

        super();
        int guard = StatusPanel.counter;

        // Orientation 0 gives count rows by one column, and 1 gives one row by count columns. Any
        // other value keeps the default GridLayout of a single row with one column per component.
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
            
        buttons = new Button[count];
           
        for (int i = 0; i < count; i++) {
            buttons[i] = new Button();

            add(buttons[i]);
           
            if (guard == 0) {
                // When titles is given it needs at least count entries, since titles[i] is read
                // for every button.
                if (titles != null)
                    setTitle(i, titles[i]);
                        
                // The index string becomes the command passed on to listeners, so pressing the
                // third button yields "2".
                buttons[i].setActionCommand(Util.int2string(i));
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

        // The multicaster field is null until a listener is added, and null again after the last
        // one is removed, hence the check.
        if (actionListener != null) {
            actionListener.actionPerformed(e);
        }
    }


    public synchronized void removeActionListener(ActionListener l) {

           actionListener = AWTEventMulticaster.remove(actionListener, l);
    }


    public void setColor(Color color) {
        // Loops to the component count, which matches the button array as long as nothing else is
        // added to this panel.
        for (int i = 0; i < getComponentCount(); i++) {
            buttons[i].setBackground(color);
        }
    }


    public void setEnabled(int index, boolean enabled) {
        
        // Indexes at or past the button count are ignored, but a negative index still throws.
        if (index >= getComponentCount())
          return;
       
        buttons[index].setEnabled(enabled);
    }


    public void setTitle(int number, String string) {
        buttons[number].setLabel(string);
    }
}
