import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Draws strings with markup. Text between *tag* and *end-tag* is styled: redbold and bluebold
 * (that colour, bold), phifont and boldphi (a font with the phi glyph, bold for boldphi) and
 * subscript (smaller and lowered). The end tag restores the font and colour in force before.
 */
public class STR {
	/** Draws s with its baseline at (x, y) and returns the x where it ends. */
	public static int displayString(String s, Graphics g, int x, int y) {
		Font font = g.getFont();
		Color color = g.getColor();
		int size = font.getSize(), lowered = 0;
		// the pieces alternate between text (even index) and tag (odd index)
		String[] pieces = s.split("\\*");
		for (int i = 0; i < pieces.length; i++) {
			if (i % 2 == 0) {
				g.drawString(pieces[i], x, y + lowered);
				x += g.getFontMetrics().stringWidth(pieces[i]);
			} else if (pieces[i].startsWith("end-")) {
				g.setFont(font);
				g.setColor(color);
				lowered = 0;
			} else if (pieces[i].equals("redbold") || pieces[i].equals("bluebold")) {
				g.setFont(font.deriveFont(Font.BOLD));
				g.setColor(pieces[i].equals("redbold") ? Color.red : Color.blue);
			} else if (pieces[i].equals("phifont") || pieces[i].equals("boldphi")) {
				g.setFont(new Font("Serif", pieces[i].equals("boldphi") ? Font.BOLD : Font.PLAIN, size));
			} else if (pieces[i].equals("subscript")) {
				g.setFont(font.deriveFont(size * 0.7f));
				lowered = size / 3;
			}
		}
		return x;
	}
}
