/*
 * Turns left-button presses and releases on a StatusPanel into a pressed look followed by an
 * action event. Panels whose status is 0 or below are ignored.
 */
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StatusMouseListener extends MouseAdapter {

	StatusMouseListener(StatusPanel parent) {
		super();
		
		owner = parent;
	}

	StatusPanel owner = null;

	public void mousePressed(MouseEvent event) {
		if (javax.swing.SwingUtilities.isLeftMouseButton(event)) {
			if (StatusPanel.getStatus(owner) > 0) {
				// status 2 while the button is held
				owner.setStatus(2);
			}
		}
	}
	
	public void mouseClicked(MouseEvent event) {}

	public void mouseReleased(MouseEvent event) {
		if ((StatusPanel.getStatus(owner) > 0) && (javax.swing.SwingUtilities.isLeftMouseButton(event))) {
			owner.setStatus(1);
			// Status 1 is restored first. The event's source is this listener and its command is
			// the panel's name.
			owner.fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, StatusPanel.nameOf(owner)));
		}
	}
}
