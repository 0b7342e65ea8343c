/*
 * Starts the whole program through Mod1Info.main, finds its three panels in the newest frame, and
 * checks state through public fields and through pixels of the plot's offscreen image. Each change
 * is made inside EventQueue.invokeAndWait, so it has run on the event thread before the assertions
 * read state.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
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
		// An empty task returns only after the events queued before it, including those posted by
		// main, have been dispatched.
		EventQueue.invokeAndWait(() -> {});
		Frame[] frames = Frame.getFrames();
		// Assumes the program's frame is the last one that Frame.getFrames returns.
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
		// Point 30 of the first curve must already be pure red, so the red wave is drawn at start.
		assertEquals(Color.red.getRGB(), pixel(plot.xList1[30], plot.yList1[30]));
	}

	@Test
	public void instructionsAreDrawnWithRedAndBlueMarkup() {
		BufferedImage image = new BufferedImage(info.getWidth(), info.getHeight(), BufferedImage.TYPE_INT_RGB);
		info.paint(image.getGraphics());
		boolean red = false, blue = false;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++) {
				// Only exact pure red and pure blue pixels count as a match.
				red |= image.getRGB(x, y) == Color.red.getRGB();
				blue |= image.getRGB(x, y) == Color.blue.getRGB();
			}
		assertTrue(red && blue);
	}

	@Test
	public void typedValuesAreStoredAndDrawTheBlueWave() throws Exception {
		// Enter is fired from the phi0 field, yet all three values are expected to be stored, so
		// any field's action reads every field.
		enter(input.text3, "3", "3.5", "45");
		assertEquals(3.0, plot.State.amplitude, 0);
		assertEquals(3.5, plot.State.frequency, 0);
		assertEquals(45.0, plot.State.angle, 0);
		assertEquals(3000, input.slider1.getValue());
		assertEquals(3500, input.slider2.getValue());
		// Sliders hold 1000 steps per volt and per hertz; 45 degrees is expected as position 2250.
		assertEquals(2250, input.slider3.getValue());
		assertEquals("A = 3.0 [volts]", plot.blue1);
		// Point 10 lies at 10/360 s, and 45 degrees enters the cosine as pi/4.
		assertBlueCurveAt(10, 3 * Math.cos(2 * Math.PI * 3.5 * 10 / 360 + Math.PI / 4));
		assertBlueCurveAt(535, 3 * Math.cos(2 * Math.PI * 3.5 * 535 / 360 + Math.PI / 4));
	}

	@Test
	public void aboveRangeIsClampedAndWrittenBackAndTextThatIsNotANumberGivesZero() throws Exception {
		// 9 exceeds aMax of 5.0, so it is clamped and written back; the unparsable f text yields
		// zero.
		enter(input.text1, "9", "x", "0");
		assertEquals("5.0", input.text1.getText());
		assertEquals(5.0, plot.State.amplitude, 0);
		assertEquals(5000, input.slider1.getValue());
		assertEquals(0.0, plot.State.frequency, 0);
		assertEquals("f = 0.0 [Hz]", plot.blue2);
	}

	@Test
	public void sliderMoveUpdatesItsFieldAndRedrawsTheBlueWave() throws Exception {
		EventQueue.invokeAndWait(() -> input.slider2.setValue(1000));
		assertEquals("1.0", input.text2.getText());
		assertEquals("f = 1.0 [Hz]", plot.blue2);
		assertBlueCurveAt(45, 2.5 * Math.cos(2 * Math.PI * 1.0 * 45 / 360));
	}

	@Test
	public void timeSliderPutsTheRedDotOnTheCurveAndShowsBothValues() throws Exception {
		enter(input.text1, "3", "3.5", "45");
		// Position 2000 is expected to mean t = 0.3 s on an x axis spanning 1.5 s.
		EventQueue.invokeAndWait(() -> plot.sliderx.setValue(2000));
		// For example, red = 5 cos(1.2 pi) ≈ -4.05 V; with s100 = 100 the dot row is yMid -
		// (int)(-80.9) = yMid + 80.
		double t = 0.3, red = 5 * Math.cos(4 * Math.PI * t);
		int x = plot.xMin + (int) ((plot.xMax - plot.xMin) * t / 1.5);
		assertEquals(Color.yellow.getRGB(), pixel(x, plot.yMid - (int) (red * plot.State.s100 / 5)));
		assertEquals("y = " + plot.dec.format(red) + " [volts]", plot.red4);
		double blue = 3 * Math.cos(2 * Math.PI * 3.5 * t + Math.PI / 4);
		assertEquals("y = " + plot.dec.format(blue) + " [volts]", plot.blue4);
		assertEquals(Color.cyan.getRGB(), pixel(x, plot.yMid - (int) (blue * plot.State.s100 / 5)));
	}

	/** Types A, f and phi0 and presses Enter in the given field. */
	private void enter(TextField field, String a, String f, String phi) throws Exception {
		EventQueue.invokeAndWait(() -> {
			input.text1.setText(a);
			input.text2.setText(f);
			input.text3.setText(phi);
			// dispatchEvent delivers the action to the field's listeners at once, on this thread.
			field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, field.getText()));
		});
	}

	/** Point i is at i/360 s; the plot draws s100 pixels per 5 V. */
	private void assertBlueCurveAt(int i, double volts) {
		// The cast truncates toward zero, as the stored curve rows must for the values to be
		// equal.
		int y = plot.yMid - (int) (volts * plot.State.s100 / 5);
		assertEquals(y, plot.yList2[i]);
		assertEquals(Color.blue.getRGB(), pixel(plot.xList1[i], y));
	}

	private int pixel(int x, int y) {
		// Reads the offscreen image held in main, so window stacking does not matter.
		return ((BufferedImage) plot.main).getRGB(x, y);
	}

	private static <T> T find(Container container, Class<T> type) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			// Searches depth first and returns the first match, or null when no descendant has
			// that type.
			if (child instanceof Container && find((Container) child, type) != null)
				return find((Container) child, type);
		}
		return null;
	}
}
