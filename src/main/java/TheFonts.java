/*
 * Holds one shared plain 12-point SansSerif font as a constant.
 */
import java.awt.Font;

public class TheFonts {
	public static final Font sanSerif12 = new Font("SansSerif", Font.PLAIN, 12);
}
