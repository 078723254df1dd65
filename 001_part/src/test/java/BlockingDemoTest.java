/*
 * Shows a BlockingDemo in a frame and clicks its first component through the event queue. Two
 * seconds later it checks from the test thread that the button is disabled and the frame has the
 * wait cursor.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Cursor;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

class BlockingDemoTest {
    @Test
    void pushMeIsBusyUntilTheSleepEnds() throws Exception {
        JFrame f = new JFrame();
        BlockingDemo demo = new BlockingDemo();
        f.add(demo);
        f.pack();
        f.setVisible(true);
        JButton button = (JButton) demo.getComponent(0);
        SwingUtilities.invokeLater(button::doClick);
        Thread.sleep(2000);
        assertFalse(button.isEnabled());
        assertEquals(Cursor.WAIT_CURSOR, f.getCursor().getType());
        // The empty task returns only after the queued click handler has finished, so the button
        // and default cursor must be back.
        SwingUtilities.invokeAndWait(() -> {});
        assertTrue(button.isEnabled());
        assertEquals(Cursor.DEFAULT_CURSOR, f.getCursor().getType());
        f.dispose();
    }
}
