/*
 * Checks the window's state right after start: disconnected, with only Connect enabled of these
 * four buttons. Then it opens About, checks its text and its two icons, and expects a single mouse
 * click on the About frame to hide it.
 */
package fenlebex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextPane;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void opensDisconnectedAndShowsAbout() throws Exception {
        FenleBexUi ui = FenleBexUi.start();
        assertEquals("Disconnected", ui.text("statusTextField"));
        assertTrue(ui.<AbstractButton>get("connectButton").isEnabled());
        assertFalse(ui.<AbstractButton>get("disconnectButton").isEnabled());
        assertFalse(ui.<AbstractButton>get("alterButton").isEnabled());
        assertFalse(ui.<AbstractButton>get("optionsButton").isEnabled());

        ui.click("aboutButton");
        JFrame about = ui.get("aboutFrame");
        assertTrue(FenleBexUi.onEdt(about::isShowing));
        assertTrue(ui.<JTextPane>get("aboutTextPane").getText().startsWith("FenleBex"));
        assertTrue(ui.<AbstractButton>get("impiricalCheckBox").getIcon().getIconWidth() > 0);
        assertTrue(ui.<AbstractButton>get("OSICheckBox").getIcon().getIconWidth() > 0);

        FenleBexUi.onEdt(() -> {
            // A one-click MOUSE_CLICKED event at (10, 10), dispatched on the event thread straight
            // to the About frame, stands for a user's click anywhere on it.
            about.dispatchEvent(new MouseEvent(about, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 10, 10, 1, false));
            return null;
        });
        assertFalse(FenleBexUi.onEdt(about::isShowing));
    }
}
