public class MaestroA {
	/** Rounds value to the given number of decimal places. */
	public static double rounder(double value, int places) {
		double scale = Math.pow(10, places);
		return Math.round(value * scale) / scale;
	}
}
