/*
 * Checks that tags are not drawn, that the returned x adds the plain and bold widths, and that the
 * end tag restores the font and colour.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class STRTest {
	@Test
	public void tagsAreNotDrawnAndEndTagsRestoreFontAndColour() {
		Graphics g = new BufferedImage(200, 50, BufferedImage.TYPE_INT_RGB).getGraphics();
		Font font = new Font("SansSerif", Font.PLAIN, 14);
		g.setFont(font);
		g.setColor(Color.black);
		int end = STR.displayString("y *redbold*= 5*end-redbold*", g, 10, 30);
		// "= 5" is measured in the bold font that the tag derived.
		assertEquals(10 + g.getFontMetrics().stringWidth("y ")
				+ g.getFontMetrics(font.deriveFont(Font.BOLD)).stringWidth("= 5"), end);
		assertEquals(font, g.getFont());
		assertEquals(Color.black, g.getColor());
	}
}
