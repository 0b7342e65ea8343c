import java.awt.Font;

public class TheFonts {
	public static final Font sanSerif12 = new Font("SanSerif", Font.PLAIN, 12);
}
