/** Type of Mod1Info's unused titlePanel field; the title is painted by Mod1Info.paint. */
public class TitlePanel {
}
