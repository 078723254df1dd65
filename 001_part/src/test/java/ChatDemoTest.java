/*
 * Drives ChatDemo through two sends on a visible frame, polling its state from the test thread.
 * The first send must echo "hi" plus a delivery line, and the second must open an error dialog.
 * After each send the button must come back enabled and the timer must stop. A second test checks
 * the stub pair without a window.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.util.function.BooleanSupplier;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

class ChatDemoTest {
    @Test
    void firstSendArrivesOffTheEventThreadAndSecondShowsTheError() throws Exception {
        JFrame f = new JFrame();
        ChatDemo demo = new ChatDemo();
        f.add(demo);
        f.pack();
        f.setVisible(true);
        demo.message.setText("hi");
        SwingUtilities.invokeAndWait(demo.sendButton::doClick);
        // Two timer ticks can only happen while the send is pending if the event thread stays
        // free.
        waitFor(() -> demo.seconds >= 2);
        assertFalse(demo.sendButton.isEnabled());
        waitFor(demo.sendButton::isEnabled);
        assertEquals("hi\nMessage = \"hi\" sent to 10 users\n", demo.output.getText());
        assertFalse(demo.timer.isRunning());

        SwingUtilities.invokeAndWait(demo.sendButton::doClick);
        waitFor(() -> errorDialog() != null);
        JDialog d = errorDialog();
        assertEquals("Catastrophic Error!", ((JOptionPane) d.getContentPane().getComponent(0)).getMessage());
        SwingUtilities.invokeLater(d::dispose);
        waitFor(demo.sendButton::isEnabled);
        assertFalse(demo.timer.isRunning());
        f.dispose();
    }

    @Test
    void sendsNothingOffTheEventThreadAndAnswersZeroWhenInterrupted() throws Exception {
        ChatServerStub server = new ChatServerStub();
        // With a null listener the worker stub answers 0 at once, and the server count shows
        // nothing has been delivered yet.
        assertEquals(0, new SwingWorkerStub(server, null).sendMessage("x"));
        assertEquals(0, server.count);
        // With the interrupt flag set on this thread, a direct server call must answer 0.
        Thread.currentThread().interrupt();
        assertEquals(0, server.sendMessage("x"));
    }

    static JDialog errorDialog() {
        for (Window w : Window.getWindows()) {
            // Window.getWindows also lists hidden and disposed windows, so the match needs both
            // the showing state and the title.
            if (w.isShowing() && w instanceof JDialog && "Error Sending Message".equals(((JDialog) w).getTitle())) {
                return (JDialog) w;
            }
        }
        return null;
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        // Polls every 100 ms for up to 300 rounds, about 30 s, then asserts once more, so a
        // timeout fails with the condition still false.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
