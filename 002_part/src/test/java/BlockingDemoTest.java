/*
 * Checks that BlockingDemo's first button holds the event dispatch thread: a click run through
 * invokeAndWait must take at least 9.5 s of wall time.
 */
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

class BlockingDemoTest {
	@Test
	void pushMeHoldsTheEventDispatchThread() throws Exception {
		JFrame f = new JFrame();
		BlockingDemo demo = new BlockingDemo();
		f.add(demo);
		f.pack();
		f.setVisible(true);
		long start = System.nanoTime();
		SwingUtilities.invokeAndWait(((JButton) demo.getComponent(0))::doClick);
		// 9_500_000_000 ns is 9.5 s.
		assertTrue(System.nanoTime() - start >= 9_500_000_000L);
		f.dispose();
	}
}
