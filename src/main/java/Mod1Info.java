/*
 * Draws the Instructions panel and holds main, which builds the window. paint writes a bold
 * heading and five lines of marked-up text through STR.displayString. main creates one Mod1State
 * and hands it to Mod1Info, Mod1Input and Mod1Plot, so edits in the input panel and redraws of the
 * plot use the same values. It then wires the text fields and sliders to the plot and lays out the
 * plot above the instructions and inputs.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JSlider;
import javax.swing.event.ChangeListener;

public class Mod1Info extends Panel {
	private static final Color bgcolor = Color.white;
	TitlePanel titlePanel;
	/**
	 * Shared with the other panels; supplies the scaled font sizes and the sN coordinates used
	 * here for drawing.
	 */
	Mod1State state;
	private Font textfont = new Font("SansSerif", Font.PLAIN, 14);
	
	
	public Mod1Info(Mod1State owner) {
		state = owner;
		setBackground(bgcolor);
		// The OS check below decides the size that is kept: font14 on Windows, font13 elsewhere.
		textfont = new Font("SansSerif", Font.PLAIN, state.font14);
		
        if (state.OS_Windows)  // Windows
        	textfont = new Font("SansSerif", Font.PLAIN, state.font14);
        	
        else                 // other systems
        	textfont = new Font("SansSerif", Font.PLAIN, state.font13);

	}

	public void paint(Graphics g) {
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		g.setFont(new Font("SansSerif", Font.BOLD, state.font16));
		g.setColor(Color.BLACK);
		STR.displayString("Instructions", g, state.s15, state.s20);
		g.setFont(textfont);
		g.setColor(Color.black);
	
		// The starred markers, such as *redbold* and *subscript*, are part of the string and are
		// passed as is to STR.displayString.
		String iS1 = "The waveform shown in *redbold*red*end-redbold* is a *redbold*reference*end-redbold* wave given by " +
				"*redbold*y = 5 cos( 4"+ Character.toString((char) 960) + " t ) :"+"*end-redbold*"+"" ;
		String iS1M = "amplitude = 5 volts, f = 2 Hz, and *phifont*"+Character.toString((char)981)+"*end-phifont*"+"*subscript*"+"0"+"*end-subscript*" + " = 0." ;
		
		String iS2 = "For comparison, you can generate and display in " +
		"*bluebold*blue*end-bluebold* " +
		"a waveform given by";
		String iS3 = "*bluebold*y = A cos( 2"+ Character.toString((char) 960) + " f t + " +"*end-bluebold*"+
		"*boldphi*"+Character.toString((char)981)+"*end-boldphi*"+"*subscript*"+"0"+"*end-subscript*"+
		"*bluebold*"+")"+"*end-bluebold*";
		String iS4 = "by specifying its attributes in the Input Panel.";
		
		// Lines sit at fixed y positions s50, s70, s110, s135 and s160; the continuation line iS1M
		// is indented to s100 and the formula iS3 to s165.
		STR.displayString(iS1, g, state.s15, state.s50);
		STR.displayString(iS1M, g, state.s100, state.s70);
		STR.displayString(iS2, g, state.s15, state.s110);
		
		// Blue is set only around iS3 and reset to black before iS4.
		g.setColor(Color.blue);
		STR.displayString(iS3, g, state.s165, state.s135);
		g.setColor(Color.black);
		STR.displayString(iS4, g, state.s15, state.s160);
}



public static void main(String[] args) {
	Frame w = new Frame("Test 2 panels ... and choice");
	
	w.addWindowListener(new WindowAdapter() {
	public void windowClosing(WindowEvent e) {
	System.exit(0);
}
});

Mod1State state = new Mod1State();
Mod1Info info = new Mod1Info(state);
Mod1Input input = new Mod1Input(state);
Mod1Plot plot = new Mod1Plot(state);
// initialPlot runs before any listener is attached, so the first drawing uses the starting values
// in Mod1State.
plot.initialPlot();
info.setPreferredSize(new Dimension(state.s540, state.s200));
input.setPreferredSize(new Dimension(state.s280, state.s200));
plot.setPreferredSize(new Dimension(state.s815, state.s340));

// Enter in a text field reads all three and draws the blue wave; a slider move redraws it.
ActionListener readText = e -> { input.readTextUpdateSliders(); plot.getBlueText(); plot.getPoints2(); };
// Sliders skip readTextUpdateSliders because Mod1Input.stateChanged already writes the slider
// value into the state and text field. setValue calls inside readTextUpdateSliders can also fire
// this listener when a slider position changes.
ChangeListener redraw = e -> { plot.getBlueText(); plot.getPoints2(); };
for (TextField text : new TextField[] {input.text1, input.text2, input.text3})
	text.addActionListener(readText);
// A JSlider notifies the listener added last first, so Mod1Input is added again after redraw
// to store the slider's value before the wave is redrawn.
for (JSlider slider : new JSlider[] {input.slider1, input.slider2, input.slider3}) {
	slider.removeChangeListener(input);
	slider.addChangeListener(redraw);
	slider.addChangeListener(input);
}

// The plot on top; below it, the Instructions and the Input panel side by side.
Panel bottom = new Panel(new BorderLayout());
// info takes CENTER, so extra width goes to it while input keeps its preferred width at EAST.
bottom.add(info, BorderLayout.CENTER);
bottom.add(input, BorderLayout.EAST);
w.add(plot, BorderLayout.CENTER);
w.add(bottom, BorderLayout.SOUTH);
// pack() sizes the frame to the panels' preferred sizes.
w.pack();
w.setVisible(true);
}
}
