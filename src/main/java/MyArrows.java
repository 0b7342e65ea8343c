import java.awt.Graphics;

/** Filled arrowheads with their tip at (x, y), scaled by sfactor. */
public class MyArrows {
	public static void drawDblUpArrow(Graphics g, int x, int y, double sfactor) {
		drawArrow(g, x, y, 0, -1, sfactor);
	}

	public static void drawDblDownArrow(Graphics g, int x, int y, double sfactor) {
		drawArrow(g, x, y, 0, 1, sfactor);
	}

	public static void drawDblRightArrow(Graphics g, int x, int y, double sfactor) {
		drawArrow(g, x, y, 1, 0, sfactor);
	}

	// (dx, dy) is the direction the arrow points in.
	private static void drawArrow(Graphics g, int x, int y, int dx, int dy, double sfactor) {
		int length = (int) (10 * sfactor), halfWidth = (int) (4 * sfactor);
		int baseX = x - dx * length, baseY = y - dy * length;
		g.fillPolygon(new int[] {x, baseX - dy * halfWidth, baseX + dy * halfWidth},
				new int[] {y, baseY + dx * halfWidth, baseY - dx * halfWidth}, 3);
	}
}
