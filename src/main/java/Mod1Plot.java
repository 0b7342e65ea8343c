/*
 * Plots a fixed red cosine (5 volts at 2 Hz, from 0 to 1.5 s) and a blue cosine built from the
 * amplitude, frequency and phase held in the shared Mod1State, on one set of axes inside an AWT
 * panel. initialPlot must run first: it lays out the axes through getPoints1 and creates the time
 * slider and the off-screen image that the redraws in stateChanged and getPoints2 paint into.
 * Moving the slider turns its position into a time, evaluates both signals at that time, places a
 * dot on each curve and repaints. getPoints2 rebuilds the blue samples after the blue settings
 * change. paint only copies the finished image and then draws the slider over it.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;
import java.text.DecimalFormat;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

@SuppressWarnings("serial")
public class Mod1Plot extends Panel implements ChangeListener {
  /**
   * Supplies the scaled sizes, fonts and colors, and the blue signal's amplitude, frequency and
   * angle; they are read each time they are needed.
   */
  Mod1State State;

  /**
   * Pixel frame set in getPoints1: yMin and yMax bound the ±5 V band, yMid is its zero line, and
   * xMin to xMax spans 0 to 1.5 s.
   */
  int yMin, yMax, xMin, xMax, yMid, yBorder, yOffset, yExtra;

  /**
   * Each sample advances the phase by 2 degrees, so a cycle has 180 samples and 3 cycles give npts
   * = 3 * 360 / 2 = 540.
   */
  static double degreesPerX = 2.;
  /**
   * The same step in units of π (2/180), which getPoints2 multiplies by π.
   */
  static double newDegreesPerX = degreesPerX / 180.;
  static int ncycles = 3;
  static int npts = (int) (ncycles * (360. / degreesPerX));

  /**
   * Red curve in pixels; xList1 is also the x grid that the blue curve is drawn on.
   */
  int[] xList1, yList1;
  int npts2;
  int[] yList2;
  /**
   * Start offset used when drawing yList2; at 0 the blue curve begins at its first sample.
   */
  int npts2Index = 0;

  static double piOver8 = Math.PI / 8., piOver4 = Math.PI / 4., piOver2 = Math.PI / 2.;

  /**
   * Off-screen image holding the whole picture; imG and g2d both draw into it.
   */
  Image main;
  Graphics imG;
  int mainWidth, mainHeight;

  Color lineColor;

  double deltaY, deltaX;
  FontMetrics fm;
  int fontHeight, ticLength;

  String red1, red2, red3, red4;
  String blue1, blue2, blue3, blue4;
  int endingX;

  /**
   * Gates the blue curve, blue labels and blue dot; getPoints2 sets it.
   */
  protected boolean anyLine2 = false;

  private Font tmpFont = new Font("Serif", Font.PLAIN, 12);
  private static final Color bgColor = new Color(0xec, 0xec, 0xec);

  /**
   * Slider step that stands for 1.5 s; the slider runs one step past this value.
   */
  public int ScrollMax = 10000;

  public JSlider sliderx;
  
  /**
   * redY and blueY are volts at time xSliderVal, which runs from 0 to 1.5 s.
   */
  private double redY, blueY, xSliderVal;
  private int redDotX, redDotY, blueDotX, blueDotY;

  boolean anyDot = false;

  DecimalFormat dec = new DecimalFormat("#.###");

  Graphics2D g2d;

  /**
   * Swaps the field's default font for a bold one sized by State; the slider, arrays and image are
   * only created by initialPlot.
   */
  public Mod1Plot(Mod1State State) {
    this.State = State;
    tmpFont = new Font("Serif", Font.BOLD, State.font12);
  }

  public void initialPlot() {

    setLayout(null);
    setBackground(bgColor);

    sliderx = new JSlider(0, ScrollMax + 1);
    sliderx.setValue(0);
    
    // 5 V is the red signal's value at 0 s, where the slider starts.
    redY = 5.0;
    blueY = 5.0;
    getRedAndBlueYText();
    add(sliderx);
    
    getRedText();
    // Must come before the lines below, because it sets the xMin, xMax, yMin and yMax that the
    // tick spacing and slider bounds read.
    getPoints1();

    lineColor = State.line1Color;
    // Ten 1 V gaps across the ±5 V band, and six 0.25 s gaps along the time axis.
    deltaY = (yMax - yMin) / 10.;
    deltaX = (xMax - xMin) / 6.;

    setFont(tmpFont);
    fm = getFontMetrics(tmpFont);
    fontHeight = fm.getHeight();
    // Half the width of "w", used as the gap between ticks and their labels.
    ticLength = fm.stringWidth("w") / 2;
    yExtra = State.s100;

    // The slider sits s20 below the plot and reaches s20 past each end of the time axis.
    sliderx.setBounds(xMin - State.s20, yMax + State.s20, xMax - xMin + State.s40, State.s20);
    sliderx.addChangeListener(this);
    
    mainWidth = State.s815;
    mainHeight = State.s340 - State.s30;

    main = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
        .getDefaultConfiguration()
        .createCompatibleImage(mainWidth, mainHeight);

    imG = main.getGraphics();
    g2d = (Graphics2D) imG;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    paintImage(imG);

    paintAnimationStuff(imG);
  }

  /**
   * Slider value v maps to time v * 1.5 / ScrollMax. For example, 5000 gives 0.75 s, where the red
   * signal 5cos(3π) is -5 V. The top value, ScrollMax + 1, is clamped back to ScrollMax and 1.5 s;
   * that setValue can start a nested call, which takes the same branch.
   */
  public void stateChanged(ChangeEvent e) {
    if (e.getSource() == sliderx) {

      if (sliderx.getValue() >= ScrollMax) {
        sliderx.setValue(ScrollMax);
        xSliderVal = 1.5;
      }
      else {
        xSliderVal = 1.5 * sliderx.getValue() / ScrollMax;
        xSliderVal = MaestroA.rounder(xSliderVal, 7);
      }

      redY = getRedYforX(xSliderVal);
      redY = MaestroA.rounder(redY, 7);
      blueY = getBlueYforX(xSliderVal);
      blueY = MaestroA.rounder(blueY, 7);

      // Dots are placed before the image is rebuilt in full: background, axes and labels first,
      // then curves and dots.
      getDotCoordinates();
      getRedAndBlueYText();
      paintImage(imG);
      paintAnimationStuff(imG);
      
      repaint();
    }
  }
  
  private void getRedAndBlueYText() {
    red4 = "y = " + dec.format(redY) + " [volts]";
    blue4 = "y = " + dec.format(blueY) + " [volts]";
  }

  private double getRedYforX(double x) {
    // 4π = 2π * 2, so the amplitude is 5 V, the frequency 2 Hz and the phase zero.
    return 5.*Math.cos(4.*Math.PI*x);
  }
  
  private double getBlueYforX(double x) {
    // The angle is given in degrees. For example, A 5, f 1 and angle 90 at t 0 give 5cos(π/2),
    // which is about 0.
    double thisPhase = State.angle*Math.PI/180.;
    return State.amplitude*Math.cos(2.*Math.PI*State.frequency*x + thisPhase);
  }

  private void getRedText() {
    red1 = "A = 5 [volts]";
    red2 = "f = 2 [Hz]";
    // Tokens such as *boldphi* and *subscript* are markup that STR.displayString renders.
    red3 = "*boldphi*"+Character.toString((char) 0x3d5)+"*end-boldphi*" + "*subscript*"+ "0"+
           "*end-subscript*" + " = 0"+Character.toString('°');
  }

  /**
   * The blue labels keep their old text until this runs again.
   */
  public void getBlueText() {
    blue1 = "A = " + Double.toString(State.amplitude) + " [volts]";
    blue2 = "f = " + Double.toString(State.frequency) + " [Hz]";
    blue3 = "*boldphi*"+Character.toString((char) 0x3d5)+"*end-boldphi*" + "*subscript*"+ "0"+
           "*end-subscript*" + " = " + Double.toString(State.angle) + Character.toString('°');
  }

  private void getPoints1() {

    xList1 = new int[npts];
    yList1 = new int[npts];
    double degVal, cosVal;

    for (int i = 0; i < xList1.length; i++) {
      // Sample i has phase i * π/90. Its x pixel is that phase in units of π times s100, so each
      // half cycle (0.25 s) spans s100 pixels, and 5 V maps to s100 pixels. For i = 90: degVal is
      // 1, cos(π) is -1, x is s100 and y is -s100 before the shifts below.
      degVal = i * degreesPerX / 180.;
      cosVal = Math.cos(degVal * 3.1415927);
      xList1[i] = (int) (degVal * State.s100);
      yList1[i] = (int) (cosVal * State.s100);
    }

    yOffset = State.s75;
    yBorder = State.s15;
    xMin = State.s95;
    xMax = State.s200 * ncycles + xMin;

    yMin = yBorder + yOffset;
    yMax = State.s200 + yBorder + yOffset;
    yMid = (int) (.5 * (yMax + yMin));

    // Screen y grows downward, so values are subtracted from yMid to put positive volts above the
    // axis.
    for (int i = 0; i < yList1.length; i++)
      yList1[i] = yMid - yList1[i];
    for (int i = 0; i < xList1.length; i++)
      xList1[i] += xMin;
  }

  /**
   * Reuses the red sample grid, scaling the phase by the frequency ratio and the height by the
   * amplitude ratio, so both waves share one time and volt scale. Must follow initialPlot, because
   * it reads yMid and xList1 and paints into imG.
   */
  public void getPoints2() {
    // Based on Blue controls:  amplitude, frequency, and angle.

    double thisPhase = State.angle*Math.PI/180.;
    // A ratio of 0.5 makes the blue phase advance half as fast per sample, one blue cycle every
    // 360 samples.
    double ratioFreq = State.frequency/State.REDfrequency;
    double ratioAmpl = State.amplitude/State.REDamplitude;

    // Floor on the ratio so it stays positive.
    if (ratioFreq < .00001) ratioFreq = .00001;

    // The whole plotted window plus its 1.5 s end point, at the same time step as the red curve.
    // A blue period is seldom a whole number of points, so one period could not be repeated.
    npts2 = npts + 1;
    yList2 = new int[npts2];
    anyLine2 = false;

    double cosVal, degVal;

    for (int i=0; i < yList2.length; i++) {
      degVal = i*newDegreesPerX;
      degVal *= 3.1415927;
      cosVal = Math.cos(ratioFreq*degVal + thisPhase);
      cosVal *= ratioAmpl;
      yList2[i] = (int) (cosVal*State.s100);
    }

    for (int i = 0; i < yList2.length; i++) {
      yList2[i] = yMid - yList2[i];
    }
    anyLine2 = true;

    // Re-evaluated at the current slider time, so the label and dot follow the new settings
    // without the slider moving.
    blueY = getBlueYforX(xSliderVal);
    getDotCoordinates();
    getRedAndBlueYText();
    paintImage(imG);
    paintAnimationStuff(imG);

    repaint();
   }
  
  private void getDotCoordinates() {
    // Time maps linearly onto the axis, so 0.75 s lands halfway between xMin and xMax. y is scaled
    // by s100/REDamplitude and flipped about yMid.
    redDotX = (int) ((xMax - xMin)*(xSliderVal/1.5)) + xMin;
    redDotY = (int) (redY/State.REDamplitude*State.s100);
    redDotY = yMid - redDotY;
    
    // Both dots share the slider's time, so they share x.
    blueDotX = redDotX;
    if (anyLine2) {
      // The time step is 540 points per 1.5 s, so 360 per second, and yList2 reaches 1.5 s, so
      // the wrap below is not taken. For example, 0.75 s gives i2 = 270.
      int i2 = (int) (xSliderVal*xList1.length/1.5);
      if (i2 < yList2.length) {
        blueDotY = yList2[i2];
      }
      else {
        // Reduces the index modulo yList2.length.
        int factor = i2/yList2.length;
        i2 = i2 - factor*yList2.length;
        blueDotY = yList2[i2];
      }
    }
    anyDot = true;
  }

  public void paintImage(Graphics g) {
    
    ((Graphics2D) g).
      setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    
    g.setColor(bgColor);
    // The image is reused, so it is filled first to clear the old curves and dots.
    // paintAnimationStuff must follow to draw the curves.
    g.fillRect(0, 0, mainWidth, mainHeight);

    drawAxis(g);
    drawAxisTicks(g);

    // RED TEXT
    g.setColor(State.line1Color);
    g.setFont(new Font("SansSerif", Font.BOLD, State.font14));
    endingX = STR.displayString(red1, g, State.s200, State.s30);
    endingX = STR.displayString(red2, g, State.s200, State.s50);
    endingX = STR.displayString(red3, g, State.s200, State.s70);
    endingX = STR.displayString(red4, g, State.s200, State.s90);
    
    // BLUE TEXT
    if (anyLine2) {
      g.setColor(State.line2Color);
      endingX = STR.displayString(blue1, g, State.s500, State.s30);
      endingX = STR.displayString(blue2, g, State.s500, State.s50);
      endingX = STR.displayString(blue3, g, State.s500, State.s70);
      endingX = STR.displayString(blue4, g, State.s500, State.s90);
    }
  }

  /**
   * AWT's default update clears the panel before calling paint; skipping that clear is fine
   * because the image covers the panel.
   */
  public void update(Graphics g) {
    paint(g);
  }

  public void paint(Graphics g) {
    g.drawImage(main, 0, 0, this);
    // Paints the lightweight time slider; it takes the focus only when no text field holds it.
    super.paint(g);
    if (!(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() instanceof TextField))
      sliderx.requestFocusInWindow();
  }

  public void paintAnimationStuff(Graphics g) {
    
    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // Curves use a 3-pixel round stroke, which is reset to width 1 at the end.
    g2d.setStroke(new BasicStroke(3, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
    
    // Line graph #1 always active.
    g.setColor(State.line1Color);
    
    g2d.drawPolyline(xList1, yList1, yList1.length);

    // If anyLine2 is true, draw it:
    if (anyLine2) {
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g.setColor(State.line2Color);

      // The blue polyline reuses the red x positions.
      int[] tempX2 = new int [xList1.length];
      int[] tempY2 = new int [xList1.length];

      // Start offset into yList2. With npts2Index 0 this is yList2.length, which the
      // next line folds back to 0.
      int i2 = yList2.length - npts2Index;

      if (i2 == yList2.length) i2 = 0;

      // Walks yList2 under the red x positions; it holds the whole window, so it does not wrap.
      for (int i1=0; i1<xList1.length-1; i1++) {
        tempX2[i1] = xList1[i1];
        tempX2[i1+1] = xList1[i1+1];
        tempY2[i1] = yList2[i2];
        i2++;
        if (i2 >= yList2.length) i2 = 0;
        tempY2[i1+1] = yList2[i2];
      }
      g2d.drawPolyline(tempX2, tempY2, xList1.length);
    }
    // Dots are drawn after the curves so they sit on top: yellow for red, cyan for blue, each
    // outlined in black.
    if (anyDot) {
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
      g.setColor(Color.yellow);
      g.fillOval(redDotX-State.s3, redDotY-State.s3, State.s6, State.s6);
      g.setColor(Color.black);
      g.drawOval(redDotX-State.s3, redDotY-State.s3, State.s6, State.s6);
      if (anyLine2) {
        g.setColor(Color.cyan);
        g.fillOval(blueDotX-State.s3, blueDotY-State.s3, State.s6, State.s6);
        g.setColor(Color.black);
        g.drawOval(blueDotX-State.s3, blueDotY-State.s3, State.s6, State.s6);
      }
    }
    g2d.setStroke(new BasicStroke(1));
  }

  private void drawAxis(Graphics g) {

    Graphics2D g2d = (Graphics2D) g;
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    
    g.setColor(State.axisColor);
    g2d.setStroke(new BasicStroke(State.s0, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));

    // Each axis line stops s5 short of the point where its arrow is drawn.
    drawLine(g, xMin, yOffset+State.s5, xMin, yMax + yBorder - State.s5);
    drawLine(g, xMin, yMid, xMax + yBorder - State.s5, yMid);// Y-arrows-up/down + X-arrows-right, using MyArrows.java:
    g2d.setStroke(new BasicStroke(State.s0, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
    MyArrows.drawDblUpArrow(g, xMin, yOffset, State.sfactor);
    MyArrows.drawDblDownArrow(g, xMin, yMax+yBorder, State.sfactor);
    MyArrows.drawDblRightArrow(g, xMax + yBorder, yMid, State.sfactor);
  }

  /**
   * Joins consecutive points with limit - 1 segments.
   */
  private void drawPolyline(Graphics g, int[] xValues, int[] yValues, int limit) {
    for (int i = 0; i < limit - 1; i++) {
      drawLine(g, xValues[i], yValues[i], xValues[i + 1], yValues[i + 1]);
    }
  }

  ///////////////////////////////////////////////////
  //
  //    Draw a line.
  //
  private void drawLine(Graphics g, int ix1, int iy1, int ix2, int iy2) {
    if (iy1 != iy2) {
      g.drawLine(ix1, iy1, ix2, iy2);
    }
    else {
      g.drawLine(ix1, iy1, ix2, iy2);
    }
  }

  private void drawAxisTicks(Graphics g) {

    g2d.setStroke(new BasicStroke(State.s0, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
    g.setColor(State.axisColor);

    g.setFont(new Font("SansSerif", Font.BOLD, State.font14));

    FontMetrics fmts = g.getFontMetrics();
    int j;

    g2d.setStroke(new BasicStroke(State.s0, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
    // Y-axis ticks
    for (int i = 0; i < 11; i++) {
      j = yOffset + yBorder + (int) (i * deltaY);
      g.drawLine(xMin - State.s5, j, xMin, j);
      int k = 5 - i;
      if (k == 5 || k == -5) {
        String lab = String.valueOf(k);
        g.drawString(lab, xMin - ticLength
            - fmts.stringWidth(lab) - State.s5, j + fmts.getHeight() / 4);
      }
    }
    g.drawString("[ Volts ]", xMin + ticLength + State.s5, (int) (1.5*fontHeight) + yOffset - State.s20);

    // X-axis ticks
    for (int i = 1; i < 7; i++) {
      j = xMin + (int) (i * deltaX);

      g.drawLine(j, yMid + State.s5, j, yMid);

      String lab = String.valueOf(i * .25);
      g.drawString(lab, 
          j - (int) (.5 * fmts.stringWidth(lab)),
          yMid + ticLength + fontHeight);
    }
    // Right-aligned near xMax using the width of " t [sec]".
    g.drawString("t [sec]", xMax - fmts.stringWidth(" t [sec]") + State.s13, yMid - State.s10);
  }

}
