/** Type of Mod1Input's unused lab3 field; the angle caption is painted by Mod1Input.paint. */
public class GreekLabel {
}
