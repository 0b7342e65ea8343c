import java.awt.Color;

/**
 * The state shared by the panels: colours, sizes scaled by sfactor, the red reference wave and
 * the blue wave with the ranges of its A, f and phi0.
 */
public class Mod1State {
	public static final Color line1Color = Color.red;
	public static final Color line2Color = Color.blue;
	public static final Color axisColor = Color.black;

	public boolean OS_Windows = System.getProperty("os.name").startsWith("Windows");

	public double sfactor = 1.0;
	public int s0 = s(0), s2 = s(2), s3 = s(3), s4 = s(4), s5 = s(5), s6 = s(6), s10 = s(10),
			s13 = s(13), s15 = s(15), s18 = s(18), s20 = s(20), s22 = s(22), s30 = s(30), s40 = s(40),
			s50 = s(50), s70 = s(70), s75 = s(75), s80 = s(80), s85 = s(85), s90 = s(90), s95 = s(95),
			s100 = s(100), s110 = s(110), s120 = s(120), s135 = s(135), s140 = s(140), s155 = s(155),
			s157 = s(157), s160 = s(160), s165 = s(165), s196 = s(196), s200 = s(200), s220 = s(220),
			s280 = s(280), s340 = s(340), s500 = s(500), s540 = s(540), s815 = s(815);
	public int font12 = s(12), font13 = s(13), font14 = s(14), font16 = s(16);

	// red reference wave: y = 5 cos(4 pi t)
	public double REDamplitude = 5.0, REDfrequency = 2.0;

	// blue wave: y = amplitude cos(2 pi frequency t + angle), angle in degrees
	public double amplitude = 2.5, frequency = 2.5, angle = 0.0;
	public double aMin = 0.0, aMax = 5.0;
	public double fMin = 0.0, fMax = 5.0;
	public double phiMin = -180.0, phiMax = 180.0;

	private int s(int n) {
		return (int) (n * sfactor);
	}
}
