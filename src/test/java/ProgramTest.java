import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The program as Mod1Info.main starts and joins it; needs a display (xvfb-run). */
public class ProgramTest {
	private Frame frame;
	private Mod1Info info;
	private Mod1Input input;
	private Mod1Plot plot;

	@Before
	public void start() throws Exception {
		Mod1Info.main(new String[0]);
		EventQueue.invokeAndWait(() -> {});
		Frame[] frames = Frame.getFrames();
		frame = frames[frames.length - 1];
		info = find(frame, Mod1Info.class);
		input = find(frame, Mod1Input.class);
		plot = find(frame, Mod1Plot.class);
	}

	@After
	public void close() {
		frame.dispose();
	}

	@Test
	public void startShowsThePlotWithTheRedWaveAndBothPanelsWhole() {
		for (Component panel : new Component[] {info, input, plot}) {
			assertTrue(panel.isShowing());
			assertTrue(panel.getWidth() >= panel.getPreferredSize().width);
			assertTrue(panel.getHeight() >= panel.getPreferredSize().height);
		}
		assertEquals(Color.red.getRGB(), pixel(plot.xList1[30], plot.yList1[30]));
	}

	@Test
	public void instructionsAreDrawnWithRedAndBlueMarkup() {
		BufferedImage image = new BufferedImage(info.getWidth(), info.getHeight(), BufferedImage.TYPE_INT_RGB);
		info.paint(image.getGraphics());
		boolean red = false, blue = false;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++) {
				red |= image.getRGB(x, y) == Color.red.getRGB();
				blue |= image.getRGB(x, y) == Color.blue.getRGB();
			}
		assertTrue(red && blue);
	}

	private int pixel(int x, int y) {
		return ((BufferedImage) plot.main).getRGB(x, y);
	}

	private static <T> T find(Container container, Class<T> type) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container && find((Container) child, type) != null)
				return find((Container) child, type);
		}
		return null;
	}
}
