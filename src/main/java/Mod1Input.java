/*
 * Builds the input panel for the blue wave: a text field and a slider each for amplitude,
 * frequency and angle, placed at absolute positions scaled by Mod1State. Field and slider are kept
 * in step through the shared state. readTextUpdateSliders parses the fields, clamps each value to
 * its range and moves the slider. stateChanged maps a slider position back to a value and rewrites
 * the field. Amplitude and frequency use ScrollMax steps and the angle uses ScrollMaxA steps, each
 * mapped linearly onto the min..max range in the state.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Mod1Input extends Panel implements ChangeListener {
	
	private Mod1State state;
	
    private static final Color bgcolor = new Color(236, 236, 236);
    
    /**
     * Number of slider steps across a range. With ScrollMax 5000, a value halfway between aMin and
     * aMax sits at position 2500.
     */
    public int ScrollMax   = 5000;
    public int ScrollMaxA  = 3600;
    
    private Label titlelabel1 ;
    private Label titlelabel2 ;
    private Label titlelabel3 ;
    
    private Label lab1;
    private Label lab2;
private GreekLabel lab3;
    private Label ulab1;
    private Label ulab2;
    private Label ulab3;
    
    
    public TextField text1;
    public TextField text2;
    public TextField text3;
    
    public JSlider slider1;
    public JSlider slider2;
    public JSlider slider3;
    
    public Mod1Input(Mod1State owner){
        // With a null layout every component needs the setBounds calls below; a component added
        // without bounds stays zero-sized.
        setLayout(null); setBackground(bgcolor);
        state=owner;
        
        titlelabel1 = new Label("Input for", Label.LEFT);
        titlelabel2 = new Label("blue", Label.LEFT);
        titlelabel3 = new Label("wave", Label.LEFT);
        titlelabel1.setFont(new Font("SansSerif", Font.BOLD, state.font16));
        titlelabel2.setFont(new Font("SansSerif", Font.BOLD, state.font16));
        titlelabel2.setForeground(Mod1State.line2Color);
        titlelabel3.setFont(new Font("SansSerif", Font.BOLD, state.font16));

        lab1 = new Label("Amplitude A =  ", Label.RIGHT);
        lab1.setFont(TheFonts.sanSerif12);
	    // This setFont replaces the TheFonts one just above, so the scaled state.font12 is what
	    // shows; ulab2 and ulab3 follow the same pattern.
	    lab1.setFont(new Font("SansSerif", Font.PLAIN, state.font12));
	    lab2 = new Label("Frequency  f =  ", Label.RIGHT);                           
        lab2.setFont(new Font("SansSerif", Font.PLAIN, state.font12));
	    text1  = new TextField(""+state.amplitude,8);
	    text1.setFont(new Font("SansSerif", Font.PLAIN, state.font12));
	    text2  = new TextField(""+state.frequency,8);
	    text2.setFont(new Font("SansSerif", Font.PLAIN, state.font12));
	    text3  = new TextField(""+state.angle,8);
	    text3.setFont(new Font("SansSerif", Font.PLAIN, state.font12));
	    ulab1  = new Label(" [Volts]",Label.LEFT);
	    ulab1.setFont(new Font("SansSerif", Font.PLAIN, state.font12));
	    ulab2  = new Label(" [Hz]",Label.LEFT);                           
	    ulab2.setFont(TheFonts.sanSerif12);
	    ulab2.setFont(new Font("SansSerif", Font.PLAIN, state.font12));
	    ulab3  = new Label("\u00B0",Label.LEFT);
	    ulab3.setFont(TheFonts.sanSerif12);
	    ulab3.setFont(new Font("SansSerif", Font.PLAIN, state.font12));
	    
	    
	    // Each slider's maximum is one past its step count; stateChanged treats any position at or
	    // above ScrollMax (or ScrollMaxA) as the range maximum.
	    slider1 = new JSlider(0, ScrollMax +1);
	    slider2 = new JSlider(0, ScrollMax +1);
	    slider3 = new JSlider(0, ScrollMaxA+1);
        
        // Starting positions come from the state: steps × (value − min) / (max − min), truncated
        // to int. An angle a quarter of the way from phiMin to phiMax gives 3600 × 0.25 = 900.
        slider1.setValue((int)(ScrollMax*(state.amplitude-state.aMin)/(state.aMax-state.aMin)));
	    slider2.setValue((int)(ScrollMax*(state.frequency-state.fMin)/(state.fMax-state.fMin)));
	    slider3.setValue((int)(ScrollMaxA*(state.angle -state.phiMin)/(state.phiMax -state.phiMin)));
	    add(titlelabel1); add(titlelabel2); add(titlelabel3);
	    add(lab1);
	    add(lab2);
	    add(text1); add(text2); add(text3);
	    add(slider1);  add(slider2); add(slider3);
	    add(ulab1); add(ulab2); add(ulab3);
	    
	    titlelabel1.setBounds(state.s20, state.s5, state.s85, state.s18);
	    titlelabel2.setBounds(state.s110, state.s5, state.s40, state.s18);
	    titlelabel3.setBounds(state.s155, state.s5, state.s50, state.s18);

	    // each row: label, text field and unit, with its slider just below
	    lab1.setBounds(state.s20, state.s30, state.s120, state.s18);
	    text1.setBounds(state.s140, state.s30, state.s80, state.s18);
	    ulab1.setBounds(state.s220, state.s30, state.s50, state.s18);
	    slider1.setBounds(state.s22, state.s30+state.s18+state.s4+state.s2, state.s196, state.s18);

	    // Each row's y adds up the heights and gaps of the rows above it, so changing one term
	    // shifts every later row.
	    lab2.setBounds(state.s20, state.s30+state.s18+state.s4+(4*state.s4)+state.s18, state.s120, state.s18);
	    text2.setBounds(state.s140, state.s30+state.s18+state.s4+(4*state.s4) +state.s18, state.s80, state.s18);
	    ulab2.setBounds(state.s220, state.s30+state.s18+state.s4+(4*state.s4) +state.s18, state.s40, state.s18);
	    slider2.setBounds(state.s22, state.s30+state.s18+state.s4+(4*state.s4)+state.s18+state.s18+state.s4+state.s2, state.s196, state.s18);

	    // The angle row has no Label component; its label text is drawn in paint at (s75, s157),
	    // so moving this row means moving that point too.
	    text3.setBounds(state.s140, state.s30+state.s18+state.s4+(4*state.s4) +state.s18+state.s18+state.s4+state.s18+(4*state.s4), state.s80, state.s18);
	    ulab3.setBounds(state.s220, state.s30+state.s18+state.s4+(4*state.s4) +state.s18+state.s18+state.s4+state.s18+(4*state.s4), state.s40, state.s18);
	    slider3.setBounds(state.s22, state.s30+state.s18+state.s4+(4*state.s4)+state.s18+state.s18+state.s4+state.s18+(4*state.s4)+state.s18+state.s4+state.s2, state.s196, state.s18);

	    // Added after the initial setValue calls, so those calls do not run stateChanged during
	    // construction.
	    slider1.addChangeListener(this);
	    slider2.addChangeListener(this);
	    slider3.addChangeListener(this);
    }

	public void paint(Graphics g) {
	    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON); 
		String lab3 = "Angle *phifont*"+Character.toString((char)981)+"*end-phifont*"+"*subscript*"+"0"+"*end-subscript*"+ " =  ";
		g.setFont(new Font("SansSerif", Font.PLAIN, state.font12));
		g.setColor(Color.black);
		// Drawn before super.paint so the child components paint over it.
		STR.displayString(lab3, g, state.s75,  state.s157);

		// The sliders are lightweight, so the panel paints them itself; a slider takes the focus
		// only when no text field holds it, so typing is not cut off.
		super.paint(g);
		if (!(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() instanceof TextField)) {
			slider1.requestFocusInWindow();
			slider2.requestFocusInWindow();
			slider3.requestFocusInWindow();
		}
	}
    
	

    /**
     * Called from the text-field handler in Mod1Info.main before the plot reads the state. Each
     * field is parsed in its own try, so a bad entry in one does not stop the others.
     */
    public void readTextUpdateSliders() {
        try{
        
            // In range: the typed value is stored and the slider moved to match. If the position
            // changes, that fires stateChanged, which recomputes the value from the integer
            // position and rewrites the field.
            if ((Double.valueOf(text1.getText())<=state.aMax) && (Double.valueOf(text1.getText())>=state.aMin)){
                state.amplitude  = Double.valueOf(text1.getText());
                slider1.setValue((int)(ScrollMax*(state.amplitude-state.aMin)/(state.aMax-state.aMin)));
            } else if  ((Double.valueOf(text1.getText()) >state.aMax)){
                state.amplitude = state.aMax;
                text1.setText(""+state.aMax);
                slider1.setValue(ScrollMax);
            } else if  ((Double.valueOf(text1.getText()) <state.aMin)){
                state.amplitude = state.aMin;
                text1.setText(""+state.aMin);
                slider1.setValue(0);
            }
            
        }
        catch(NumberFormatException e){state.amplitude=0.0;}
        
        
        
        try{
            if((Double.valueOf(text2.getText())<=state.fMax) && (Double.valueOf(text2.getText())>=state.fMin)){
                state.frequency  = Double.valueOf(text2.getText());
                
                slider2.setValue( (int)(ScrollMax*(state.frequency-state.fMin)/(state.fMax-state.fMin)));
            } else if  ((Double.valueOf(text2.getText()) >state.fMax)){
                state.frequency = state.fMax;
                text2.setText(""+state.fMax);
                slider2.setValue(ScrollMax);
            } else if  ((Double.valueOf(text2.getText()) <state.fMin)){
                state.frequency = state.fMin;
                text2.setText(""+state.fMin);
                slider2.setValue(0);
            }
        }
        
        catch(NumberFormatException e){state.frequency=0.0;}
        
		try{
		    if((Double.valueOf(text3.getText())<=state.phiMax) && (Double.valueOf(text3.getText())>=state.phiMin)){
		        state.angle  = Double.valueOf(text3.getText());
		        
		        slider3.setValue( (int)(ScrollMaxA*(state.angle-state.phiMin)/(state.phiMax-state.phiMin)));
		    } else if  ((Double.valueOf(text3.getText()) >state.phiMax)){
		        state.angle = state.phiMax;
		        text3.setText(""+state.phiMax);
		        slider3.setValue(ScrollMaxA);
		    } else if  ((Double.valueOf(text3.getText()) <state.phiMin)){
		        state.angle = state.phiMin;
		        text3.setText(""+state.phiMin);
		        slider3.setValue(0);
		    }
		}
		catch(NumberFormatException e){state.angle=0.0;}
		repaint();
        
    }
    
    
    //Listen to all sliders.
    public void stateChanged(ChangeEvent e) {
        if (e.getSource() == slider1) {
            // Position ScrollMax+1 can be reached, so at or above ScrollMax the value is pinned to
            // aMax and the slider snapped back to ScrollMax. That setValue fires this method once
            // more, which repeats the same assignment without firing again.
            if (slider1.getValue() >= ScrollMax) {
                state.amplitude=state.aMax;
                slider1.setValue((int)(ScrollMax*(state.amplitude-state.aMin)/(state.aMax-state.aMin)));
            } else {
                // Linear map back from position: for example, position 1250 of 5000 gives aMin +
                // 0.25 × (aMax − aMin).
                state.amplitude=state.aMin+(state.aMax-state.aMin)*(slider1.getValue())/ScrollMax;
            }
            // The field shows the value after MaestroA.rounder(…, 7), while state.amplitude keeps
            // the unrounded value; frequency is handled the same way.
            text1.setText(""+MaestroA.rounder(state.amplitude,7));
        } else if (e.getSource() == slider2) {
            if (slider2.getValue() >= ScrollMax) {
                state.frequency=state.fMax;
                slider2.setValue((int)(ScrollMax*(state.frequency-state.fMin)/(state.fMax-state.fMin)));
            } else {
                state.frequency=state.fMin+(state.fMax-state.fMin)*(slider2.getValue())/ScrollMax;
            }
            text2.setText(""+MaestroA.rounder(state.frequency,7));
        } else if (e.getSource() == slider3) { 
            
            if (slider3.getValue() >= ScrollMaxA) {
                state.angle=state.phiMax ;
                slider3.setValue((int)(ScrollMaxA*(state.angle -state.phiMin)/(state.phiMax -state.phiMin)));
            } else {
                state.angle=state.phiMin +(state.phiMax -state.phiMin)*(slider3.getValue())/ScrollMaxA;
                // Unlike amplitude and frequency, the stored angle is also passed through
                // MaestroA.rounder, so the state matches what the field shows.
                state.angle  = MaestroA.rounder(state.angle, 7);
            } 
            text3.setText(""+MaestroA.rounder(state.angle,7));
                        
        }
        
    }

}
