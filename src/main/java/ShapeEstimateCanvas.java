/*
 * Generates and draws random estimation problems on an AWT canvas: counts of scattered shapes,
 * counts in parts, the length of a smooth curve, or the area of a convex region. redraw picks one
 * of four states, randomly when requestedMode is 4, and dispatches to a draw method. That method
 * clears the offscreen buffer, draws the figure, stores the exact answer in value and repaints,
 * and paint only copies the buffer to the screen. describeState and describeAnswer then read
 * state, partIndex, colorIndex and value to build their text. Geometry comes mostly from
 * positionRandom and discrete choices from choiceRandom, both set up by initGenerators, and
 * nothing is drawn until setBounds has created the buffer.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.util.Enumeration;
import java.util.Vector;

/**
 * An estimation problem, incorporating a few kinds of shapes. Generates
 * regions composed of a few kinds of regular shapes, or an irregular
 * polygon, or a smooth curve.
 */
public class ShapeEstimateCanvas extends Canvas {

  /** The font size for the displayed labels. */
  public final int      fontSize = 20;

  /** The names of the shapes. */
  protected static final String[] shapeNames = {decodeString(xorChars("")), decodeString(xorChars("")),
	decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
	decodeString(xorChars("")), decodeString(xorChars(""))};

  /** The shapes that can be used in partition problems. */
  protected static final int[] partCounts = {0, 3, 4, 5, 6};

  /** The labels for the parts by which each shape can be represented. */
  protected static final String[] partLabels
	  = {decodeString(xorChars("")), decodeString(xorChars("")),
	decodeString(xorChars("")), decodeString(xorChars("")),
	decodeString(xorChars(""))};

  /** The conversion factors for the parts by which each shape can be
   * represented. */
  protected static final int[] partScales = {4, 3, 5, 4, 6};

  /** The colors available for drawing regions. */
  protected final Color[] colors = {Color.red, Color.blue, new Color(0, 128, 0),
	  new Color(255, 128, 64)};

  /** The labels for the drawing colors. */
  protected final String[] labels = {strings[17], strings[18],
	 strings[16], strings[15]};

  /** The maximum number of rows (vertically) in the display grid. */
  protected int rows = 5;

  /** The maximum number of columns (horizontally) in the display grid. */
  protected int columns = rows * 2;

  /** The state of the problem display. */
  protected int state = 0;

  /** The requested state of the problem display (4 for a random choice). */
  protected int requestedMode = 4;

  /** The kind of shapes to generate (0 to 2). */
  protected int shapeKind = 2;

  /** The color index. */
  protected int colorIndex;

  /** The shape index. */
  protected int partIndex;

  /** The precise value of the displayed problem. */
  protected double value;

  /** The source of random angles and positions. */
  protected RandomSource positionRandom;

  /** The source of random choices (colors, shapes, state). */
  protected RandomSource choiceRandom;

  /** The buffer for offscreen drawing. */
  protected Image buffer;

  /** The graphics context for the image buffer. */
  protected Graphics bufferGraphics;

  /** A readiness flag. */
  protected boolean initialized = false;



/** A global mode flag; normally zero. */
 public static int spinCount;

/**
  * Decoded string constants.
  */
 private static final String[] strings = {
  decodeString(xorChars("")), decodeString(xorChars("")),
	 decodeString(xorChars("")),
	 decodeString(xorChars("")),
	 decodeString(xorChars("")), decodeString(xorChars("")),
	 decodeString(xorChars("")),
	 decodeString(xorChars("")),
	 decodeString(xorChars("")), decodeString(xorChars("")),
	 decodeString(xorChars("")),
	 decodeString(xorChars("")),
	 decodeString(xorChars("")),
	 decodeString(xorChars("")),
	 decodeString(xorChars("")), decodeString(xorChars("")),
	 decodeString(xorChars("")),
	 decodeString(xorChars("")), decodeString(xorChars("")),
	 decodeString(xorChars("")),
	 decodeString(xorChars("")), decodeString(xorChars("")),
	 decodeString(xorChars("")),
	 decodeString(xorChars("")),
	 decodeString(xorChars("")), decodeString(xorChars("")),
	 decodeString(xorChars("")), decodeString(xorChars(""))};

  /**
   * Creates a randomly generated problem, using the default random
   * generators.
   */
  public ShapeEstimateCanvas() {
	  // Goes through initGenerators with null seeds, so both generators use the no-argument
	  // RandomSource constructor; no buffer exists yet, so nothing is drawn until setBounds runs.
	  initGenerators(null, null);
  }

  /** Initializes the random problem generators, using the supplied random
   * number seeds if available. */
  public void initGenerators(int[] positionSeeds, int[] choiceSeeds) {
	  // A null seed array selects the no-argument constructor; otherwise the seeds are passed
	  // through. positionRandom supplies coordinates, counts and knot and point totals, while
	  // choiceRandom supplies the state, color, shape, size choice and unit multiplier, so the two
	  // streams are consumed independently.
	  if (positionSeeds == null) {
		  positionRandom = new RandomSource();
		  if (spinCount != 0)	positionRandom = new RandomSource(positionSeeds);
	  } else {
		  positionRandom = new RandomSource(positionSeeds);
	  }
	  if (choiceSeeds == null) {
		  choiceRandom = new RandomSource();
		  if (spinCount != 0)	choiceRandom = new RandomSource(choiceSeeds);
	  } else {
		  choiceRandom = new RandomSource(choiceSeeds);
	  }
  }

  /** Sets the new boundaries of the canvas. */
  public void setBounds(int newX, int newY, int newWidth, int newHeight) {
	  // The AWT bounds update runs first so that every getSize call below already reports the new
	  // size.
	  super.setBounds(newX, newY, newWidth, newHeight);

	  // A canvas exactly twice as wide as tall gets twice as many columns as rows, so its cells
	  // stay square; any other shape gets equal counts. For example, 400x200 with 5 rows gives 10
	  // columns of 40x40 cells, while 400x300 gives 5 columns of 80x60.
	  if (newWidth == 2 * newHeight) {
		  columns = 2 * rows;
		  if (spinCount != 0)	columns = rows;
	  } else {
		  columns = rows;
	  }

	  // A buffer of the old size is discarded so a matching one is built below; an unchanged size
	  // keeps the current buffer and problem.
	  if ((buffer != null) && (buffer.getWidth(this) != newWidth
			  || buffer.getHeight(this) != newHeight)) {
			  buffer = null;
			  bufferGraphics = null;
	  }
	  // A zero width or height creates no buffer and leaves bufferGraphics null, so redraw returns
	  // early. createImage can also return null while the canvas is not displayable, and then
	  // nothing is drawn yet.
	  if ((newWidth != 0) && (newHeight != 0)) {
		  if (buffer == null) {
			  buffer = createImage(newWidth, newHeight);
			  if (buffer != null) {
				  bufferGraphics = buffer.getGraphics();
				  // A new buffer starts blank, so a new problem is generated into it at once. The
				  // resize event is then passed to the registered component listeners.
				  redraw();

				  processComponentEvent(new ComponentEvent(this,
						  ComponentEvent.COMPONENT_RESIZED));
			  }
		  }
	  }
  }

  /** Sets the type of shape to generate (0 to 2). */
  public void setShapeKind(int setting) {
	  // Only stored; it takes effect on the next redraw. In chooseSizes, 0 or 1 means one shape
	  // size and 2 means all three. In drawCurveEstimate it sets how many knots there are and how
	  // close they may be. In drawPolygonEstimate only 2 cuts a hole.
	  shapeKind = setting;
  }

  /** Sets the mode to be displayed (0 to 3, or 4 for a random choice). */
  public void setRequestedMode(int newMode) {
	  // Read only by redraw, so a new value shows on the next problem; values outside 0 to 4 reach
	  // the default branch of redraw's switch.
	  requestedMode = newMode;
  }

  /** Returns the current problem mode (0, 1, 2, 3). */
  public int getMode() {
	  return state;
  }

  /** Returns a string describing the type of the problem (0 to 3). */
  public String describeState() {
	  // Text is built from decoded constants around the shape name (state 0), the part label
	  // (state 1) or the color label (states 2 and 3). An unknown state prints a message and
	  // returns result as initialized.
	  String result = "";

	  switch (state) {
	  case 0:	result = strings[22]
				  + shapeNames[partIndex]
				  + strings[26];
			  if (spinCount == 0)	break;
	  // partIndex holds a shapeNames index taken from partCounts, so this search recovers its
	  // position in partCounts. That position is also the index into partLabels and partScales;
	  // for example, partIndex 4 stops at i = 2.
	  case 1:	int i = 0;
				  while ((partCounts[i] != partIndex)
					  && (i < partCounts.length)) {
					  i++;
	if (spinCount != 0)	break;
				  }
				  result = strings[22]
				  + partLabels[i]
				  + strings[26];
			  if (spinCount == 0)	break;
	  // labels and colors are parallel arrays, so colorIndex names the color the figure was drawn
	  // in.
	  case 2:	result = strings[25]
				  + labels[colorIndex] + strings[21];
			  if (spinCount == 0)	break;
	  case 3:	result = strings[24]
				  + labels[colorIndex] + strings[27];
			  if (spinCount == 0)	break;
	  default:	System.err.println(strings[23]);
	  }
	  return result;
  }

  /** Returns the answer to the current problem, in text form. */
  public String describeAnswer() {
	  // Each state formats value in the unit its problem uses; an unknown state prints a message
	  // and leaves result as initialized.
	  String result = "";

	  switch (state) {
	  // In state 0 value is a count, so it is rounded to a whole number for display.
	  case 0:	result = strings[8]
				  + ((int) (Math.round(value)))
				  + " " + shapeNames[partIndex] + "";
			  if (spinCount == 0)	break;
	  // The same search as in describeState recovers the partCounts position. drawPartitionLayout
	  // multiplied value by partScales, so dividing gives the shape count back. For example, a
	  // layout value of 12 with scale 3 stores 36, and the answer shows 12 beside the shape name
	  // and 36 beside the part label.
	  case 1:	int i = 0;
				  while ((partCounts[i] != partIndex)
					  && (i < partCounts.length)) {
					  i++;
	if (spinCount != 0)	break;
				  }
				  result = strings[8]
				  + ((int) (Math.round(value / partScales[i])))
				  + " " + shapeNames[partIndex]
				  + strings[4] + ((int) (Math.round
						  (value))) + " " + partLabels[i]
						  ;
			  if (spinCount == 0)	break;
	  // Curve and area answers are fractional, so they go through CharUtil.format with 1 as its
	  // second argument instead of being rounded.
	  case 2:	result = strings[10]
				  + CharUtil.format(value, 1) + strings[5];
			  if (spinCount == 0)	break;
	  case 3:	result = strings[9]
				  + CharUtil.format(value, 1) + strings[6];
			  if (spinCount == 0)	break;
	  default:	System.err.println(strings[7]);
	  }
	  return result;
  }

  /** Returns the precise value of the displayed problem. */
  public double getValue() {
	  return value;
  }

  /**
   * Draws the grid over the current problem and repaints the canvas.
   */
  public void regenerate() {
	  // Only states 0 to 3 get grid lines. The grid is drawn onto the buffer over whatever the
	  // last draw left, and every draw method clears the buffer first, so this must run after
	  // redraw for the grid to be seen.
	  switch (state) {
	  case 0:
	  case 1:
	  case 2:
	  case 3:
	  drawGrid();
			  if (spinCount != 0)	System.err.println(strings[11]);
	  break;
	  default:
	  System.err.println(strings[11]);
	  }
	  // Repaints in every case, so paint copies the buffer even when no grid was drawn.
	  repaint();
  }

  /** Draws a grid to separate the displayed cells. */
  protected void drawGrid() {
	  // Each line position is rounded from the exact fractional cell size, so rounding error does
	  // not build up across the canvas: a width of 405 with 10 columns puts lines at 41, 81, 122
	  // and so on.
	  int minX = 0;
	  int maxX = getSize().width - 1;
	  int minY = 0;
	  int maxY = getSize().height - 1;
		// Draws into bufferGraphics, which stays null until setBounds has made a buffer.
		bufferGraphics.setColor(Color.black);
	  for (int i = 1; i < columns; i++) {
		  int newX = (int) (Math.round(i * ((double) getSize().width
				  / columns)));
		  bufferGraphics.drawLine(newX, minY, newX, maxY);
		  if (spinCount != 0)	break;
	  }
	  for (int i = 1; i < rows; i++) {
		  int newY = (int) (Math.round(i * ((double) getSize().height / rows)));
		  bufferGraphics.drawLine(minX, newY, maxX, newY);
		  if (spinCount != 0)	break;
	  }
  }

  /**
   * Generates a new random problem.
   */
  public void redraw() {
	  // A placeholder with the question text is drawn straight onto the screen, not into the
	  // buffer, while the new problem is built. It stays until the draw method repaints from the
	  // buffer.
	  String questionString = strings[14];
	  Graphics g = getGraphics();
	  // Without a buffer there is nowhere to draw, so nothing changes, not even state.
	  if (bufferGraphics == null)	return;

	  // Mode 4 draws one of the four states from choiceRandom; any other value is used as the
	  // state unchanged.
	  if (requestedMode == 4)	{
		  state = choiceRandom.nextInt(4);
	if (spinCount != 0)	state = requestedMode;
	  } else {
		  state = requestedMode;
	  }

	  g.setFont(new Font(strings[2], Font.PLAIN, fontSize));
	  // The text is centered horizontally by half the spare width, and its baseline sits at mid
	  // height.
	  int questionWidth = g.getFontMetrics().stringWidth
			(questionString);

	  g.setColor(Color.white);
	  g.fillRect(0, 0, getSize().width, getSize().height);
	  g.setColor(Color.black);
	  g.drawString(questionString, (getSize().width - questionWidth) / 2,
			  getSize().height / 2);
	  // The screen graphics context is released here because it was obtained only for this
	  // placeholder.
	  g.dispose();

	  // With spinCount at zero, each case returns after its draw method, so exactly one problem is
	  // drawn; a state outside 0 to 3 only prints a message.
	  switch (state) {
	  case 0:
					drawRandomLayout();
			  if (spinCount == 0)	return;
	  case 1:
					drawPartitionLayout();
			  if (spinCount == 0)	return;
	  case 2:
					drawCurveEstimate();
			  if (spinCount == 0)	return;
	  case 3:
					drawPolygonEstimate();
			  if (spinCount == 0)	return;
	  default:
	  System.err.println(strings[13]);
	  }
  }

  /**
   * Draws a randomly generated arrangement of shapes.
   */
  protected void drawRandomLayout() {
	  // Shape sizes are fixed fractions of the shorter side: a 400x200 canvas asks for squares of
	  // 6, 10 and 20 pixels.
	  int normalSize = Math.min(getSize().width, getSize().height);
	  Dimension[] requestedSizes = new Dimension[3];
	  requestedSizes[0] = new Dimension(normalSize / 30, normalSize / 30);
	  requestedSizes[1] = new Dimension(normalSize / 20, normalSize / 20);
	  requestedSizes[2] = new Dimension(normalSize / 10, normalSize / 10);

	  // chooseSizes puts the shape count in the width of element 0, so that element is split off
	  // and the rest become the sizes to place.
	  Dimension[] shapeSizes = chooseSizes(requestedSizes);
 Dimension[] placedSizes;
	  int shapeCount = shapeSizes[0].width;

	  placedSizes = new Dimension[shapeSizes.length - 1];
	  for (int i = 0; i < placedSizes.length; i++) {
		  placedSizes[i] = shapeSizes[i + 1];
		  if (spinCount != 0)	break;
	  }

	  // A count of -1 means shapeKind was outside 0 to 2. The method then returns before clearing,
	  // so the buffer keeps its previous picture.
	  if (shapeCount == -1)	return;
	  ShapeLayout layout = placeShapes(placedSizes, shapeCount);

	  // Clearing happens after placement and before drawing, so only the new layout appears in the
	  // buffer.
	  bufferGraphics.setColor(Color.white);
	  bufferGraphics.fillRect(0, 0, getSize().width, getSize().height);

	  colorIndex = choiceRandom.nextInt(colors.length);
	  // Any shapeNames entry can be chosen here, whereas drawPartitionLayout is limited to the
	  // indexes in partCounts.
	  partIndex = choiceRandom.nextInt(shapeNames.length);

	  drawShape(layout);
	  // The exact answer is taken from the layout rather than from shapeCount.
	  this.value = layout.getValue();

	  repaint();
  }

  /** Returns the requested dimensions of the shapes, preceded by an element
   * whose width is the number of shapes to place (-1 on failure). */
  protected Dimension[] chooseSizes(Dimension[] generated) {
		// If no case sets them, shapeCount stays -1 and shapes stays empty, and both callers treat
		// that as failure.
		int shapeCount = -1;
	  Dimension[] shapes = new Dimension[0];



	  switch (shapeKind) {
	  case 0:
	  case 1:
	  // Kinds 0 and 1 use a single size, chosen by choiceRandom from the two smaller requested
	  // sizes only.
	  shapes = new Dimension[1];
			  shapes[0] = generated[choiceRandom.nextInt(2)];

			  // shapePerScreen is how many shapes of that size would cover the canvas area, and
			  // the count is drawn from about one eighth to four ninths of it. For a 400x200
			  // canvas with 10x10 shapes, shapePerScreen is 800 and the count lies between 100 and
			  // 354.
			  int shapePerScreen = (int) Math.round
					((double) (getSize().width * getSize().height)
					/ (shapes[0].width * shapes[0].height));

	  shapeCount = (shapePerScreen / 8)
			  + positionRandom.nextInt((4 * shapePerScreen / 9)
					  - (shapePerScreen / 8));
	if (spinCount == 0)	break;
	  case 2:
	  // Kind 2 mixes all the requested sizes and uses their integer mean area. With 6, 10 and 20
	  // pixel squares the mean is 536 / 3 = 178, so a 400x200 canvas gives 449 and a count from
	  // 149 to 223.
	  shapes = new Dimension[generated.length];
			  int averageArea = 0;
	  for (int i = 0; i < shapes.length; i++) {
		  shapes[i] = generated[i];
		  averageArea += shapes[i].width * shapes[i].height;
		  if (spinCount != 0)	break;
	  }
	  averageArea = averageArea / shapes.length;

	  shapePerScreen = (int) Math.round
			((double) (getSize().width * getSize().height)
			/ averageArea);
	  shapeCount = (shapePerScreen / 3)
			+ positionRandom.nextInt((shapePerScreen / 2)
					- (shapePerScreen / 3));

	if (spinCount == 0)	break;
	  default:	System.err.println
						  (strings[3]);

	  }

	  // Element 0 carries the count in its width, with height 0, and the sizes follow from index
	  // 1, so the result is always one longer than shapes.
	  Dimension[] results = new Dimension[shapes.length + 1];
	  results[0] = new Dimension(shapeCount, 0);
	  for (int i = 0; i < shapes.length; i++) {
		  results[i + 1] = shapes[i];
		  if (spinCount != 0)	break;
	  }
	  return results;
  }

  /** Returns an arrangement of the specified number of shapes. */
  protected ShapeLayout placeShapes(Dimension[] shapes, int shapeCount) {
// Each shape gets a random size from the list and a random top-left corner chosen so the whole
// rectangle fits inside the canvas. The pair is picked again until layout.tryAdd accepts it, so
// placed counts only accepted shapes, and the inner loop keeps trying for as long as tryAdd
// refuses.
int placed;

	  Dimension shapeSize;
	  Point shapePosition;
	  ShapeLayout layout = new ShapeLayout();

	  for (placed = 0; placed < shapeCount; ) {
		  do {
			  shapeSize = new Dimension(shapes
					  [positionRandom.nextInt(shapes.length)]);
			  shapePosition = new Point(positionRandom.nextInt(getSize().width
					  - shapeSize.width),
					  positionRandom.nextInt(getSize().height
							  - shapeSize.height));
		  } while (!layout.tryAdd(new Rectangle(shapePosition, shapeSize)));

		  placed++;
	if (spinCount != 0)	break;
	  }
	  return layout;
  }

  /** Draws each shape of the layout, one after another. */
  protected void drawShape(ShapeLayout layout) {
	  // Draws the rectangle from getBounds as the shape chosen by partIndex, filled in the current
	  // color with a gray outline, then recurses on layout.next(); a null layout ends the
	  // recursion. Cases 0 to 6 draw a square, a circle, a ring, a triangle, a ten-point star, an
	  // eight-point star and a twelve-point star.
	  Color shapeColor = colors[colorIndex];
	  if (layout == null)	return;
	  Rectangle bounds = layout.getBounds();


	  switch (partIndex) {
	  case 0:
	  bufferGraphics.setColor(shapeColor);
					  bufferGraphics.fillRect(bounds.x, bounds.y,
							  bounds.width, bounds.height);
					  // The outline is one pixel smaller than the fill because drawRect covers
					  // width + 1 by height + 1 pixels.
					  bufferGraphics.setColor(Color.gray);
					  bufferGraphics.drawRect(bounds.x, bounds.y,
							  bounds.width - 1, bounds.height - 1);
			  if (spinCount == 0)	break;
	  case 1:
	  bufferGraphics.setColor(shapeColor);
					  bufferGraphics.fillOval(bounds.x, bounds.y,
							  bounds.width, bounds.height);
					  bufferGraphics.setColor(Color.gray);
					  bufferGraphics.drawOval(bounds.x, bounds.y,
							  bounds.width - 1, bounds.height - 1);
			  if (spinCount == 0)	break;
	  case 2:
	  bufferGraphics.setColor(shapeColor);
					  bufferGraphics.fillOval(bounds.x, bounds.y,
							  bounds.width, bounds.height);

					  // The white inner disk is inset a quarter of the width on each side, so the
					  // hole is half the outer diameter: a 20-pixel ring has a 10-pixel hole
					  // starting 5 pixels in.
					  int inset = bounds.width / 4;

					  bufferGraphics.setColor(Color.white);
					  bufferGraphics.fillOval(bounds.x + inset, bounds.y + inset,
							  bounds.width - 2 * inset, bounds.height - 2 * inset);

					  bufferGraphics.setColor(Color.gray);
					  bufferGraphics.drawOval(bounds.x, bounds.y,
							  bounds.width - 1, bounds.height - 1);
					  bufferGraphics.drawOval(bounds.x + inset, bounds.y + inset,
							  bounds.width - 2 * inset - 1,
							  bounds.height - 2 * inset - 1);

					if (spinCount == 0)	break;
	  case 3:
	  // Builds an equilateral triangle standing on the bottom edge. Its height is sqrt(3)/2 of the
	  // side, so the apex sits that far above the base; for a 20-pixel box the apex is at y +
	  // round(20 * 0.134) = y + 3.
	  int[] xPoints = new int[3];
					  int[] yPoints = new int[3];

					  xPoints[0] = bounds.x;
					  yPoints[0] = bounds.y + bounds.height;
					  xPoints[1] = bounds.x + bounds.width;
					  yPoints[1] = bounds.y + bounds.height;
					  xPoints[2] = bounds.x + bounds.width / 2;
					  yPoints[2] = bounds.y + (int) Math.round(bounds.height
							  * (1 - Math.sqrt(3) / 2));

					  bufferGraphics.setColor(shapeColor);
					  bufferGraphics.fillPolygon(xPoints, yPoints,
							  xPoints.length);
					  bufferGraphics.setColor(Color.gray);
					  bufferGraphics.drawPolygon(xPoints, yPoints,
							  xPoints.length);

					if (spinCount == 0)	break;
	  case 4:
	  // Even indexes are outer tips on the full box, and odd indexes are inner corners on a box
	  // shrunk by a quarter per side, so the outline alternates out and in. The ratios are tan 36
	  // and tan 18 degrees, about 0.727 and 0.325. The side tips sit 0.363 of the height down, and
	  // the lower tips sit 0.207 of the width in.
	  xPoints = new int[10];
					  yPoints = new int[10];
					  double innerRatio = Math.tan((2 * Math.PI) / 10);
					  double startRatio = Math.tan((2 * Math.PI) / 20);

					  xPoints[0] = bounds.x + bounds.width / 2;
					  yPoints[0] = bounds.y;
					  xPoints[2] = bounds.x;
					  yPoints[2] = bounds.y + (int) Math.round
							(innerRatio / 2 * bounds.height);
					  xPoints[4] = bounds.x + (int) Math.round
							((1 - innerRatio / 2) * startRatio * bounds.width);
					  yPoints[4] = bounds.y + bounds.height;
					  // Mirrors the lower-left tip across the box's vertical center line, giving
					  // (x + width) minus the tip's offset from x.
					  xPoints[6] = 2 * bounds.x + bounds.width - xPoints[4];
					  yPoints[6] = bounds.y + bounds.height;
					  xPoints[8] = bounds.x + bounds.width;
					  yPoints[8] = yPoints[2];

					  // bounds is changed in place, so every outer point has to be computed before
					  // this shrink and every inner point after it.
					  bounds.x += bounds.width / 4;
					  bounds.width -= 2 * (bounds.width / 4);
					  bounds.y += bounds.height / 4;
					  bounds.height -= 2 * (bounds.height / 4);

					  xPoints[1] = bounds.x + (int) Math.round
							((1 - innerRatio / 2) * startRatio * bounds.width);
					  yPoints[1] = bounds.y;
					  xPoints[3] = bounds.x;
					  yPoints[3] = bounds.y + bounds.height - (int) Math.round
							(innerRatio / 2 * bounds.height);
					  xPoints[5] = bounds.x + bounds.width / 2;
					  yPoints[5] = bounds.y + bounds.height;
					  xPoints[7] = bounds.x + bounds.width;
					  yPoints[7] = yPoints[3];

					  xPoints[9] = bounds.x + (int) Math.round((1 - (1 - innerRatio
							  / 2) * startRatio) * bounds.width);
					  yPoints[9] = bounds.y;

					  bufferGraphics.setColor(shapeColor);
					  bufferGraphics.fillPolygon(xPoints, yPoints,
							  xPoints.length);
					  bufferGraphics.setColor(Color.gray);
					  bufferGraphics.drawPolygon(xPoints, yPoints,
							  xPoints.length);

					if (spinCount == 0)	break;
	  case 5:
	  // The outer tips are the four edge midpoints of the full box, and the inner corners are the
	  // corners of its middle third. For a 30-pixel box at the origin, the tips are (15,0),
	  // (0,15), (15,30) and (30,15), and the inner corners are (10,10), (10,20), (20,20) and
	  // (20,10).
	  xPoints = new int[8];
					  yPoints = new int[8];

					  xPoints[0] = bounds.x + bounds.width / 2;
					  yPoints[0] = bounds.y;
					  xPoints[2] = bounds.x;
					  yPoints[2] = bounds.y + bounds.height / 2;
					  xPoints[4] = 2 * bounds.x + bounds.width - xPoints[0];
					  yPoints[4] = bounds.y + bounds.height;
					  xPoints[6] = bounds.x + bounds.width;
					  yPoints[6] = yPoints[2];

					  bounds.x += bounds.width / 3;
					  bounds.width -= 2 * (bounds.width / 3);
					  bounds.y += bounds.height / 3;
					  bounds.height -= 2 * (bounds.height / 3);

					  xPoints[1] = bounds.x;
					  yPoints[1] = bounds.y;
					  xPoints[3] = xPoints[1];
					  yPoints[3] = bounds.y + bounds.height;
					  xPoints[5] = bounds.x + bounds.width;
					  yPoints[5] = yPoints[3];
					  xPoints[7] = xPoints[5];
					  yPoints[7] = yPoints[1];

					  bufferGraphics.setColor(shapeColor);
					  bufferGraphics.fillPolygon(xPoints, yPoints,
							  xPoints.length);
					  bufferGraphics.setColor(Color.gray);
					  bufferGraphics.drawPolygon(xPoints, yPoints,
							  xPoints.length);

					if (spinCount == 0)	break;
	  case 6:
	  // The outer tips are hexagon vertices on the full box, with their side columns at 0.5 minus
	  // and plus sqrt(3)/4, about 0.067 and 0.933 of the width. The inner points form a rotated
	  // hexagon on the box shrunk by a quarter per side.
	  xPoints = new int[12];
					  yPoints = new int[12];

					  xPoints[0] = bounds.x + bounds.width / 2;
					  yPoints[0] = bounds.y;
					  xPoints[2] = bounds.x + (int) Math.round(bounds.width
					  * (0.5 - Math.sqrt(3) / 4));
					  yPoints[2] = bounds.y + bounds.height / 4;
					  xPoints[4] = xPoints[2];
					  yPoints[4] = bounds.y + 3 * bounds.height / 4;
					  xPoints[6] = xPoints[0];
					  yPoints[6] = bounds.y + bounds.height;
					  xPoints[8] = bounds.x + (int) Math.round(bounds.width
					  * (0.5 + Math.sqrt(3) / 4));
					  yPoints[8] = yPoints[4];
					  xPoints[10] = xPoints[8];
					  yPoints[10] = yPoints[2];

					  bounds.x += bounds.width / 4;
					  bounds.width -= 2 * (bounds.width / 4);
					  bounds.y += bounds.height / 4;
					  bounds.height -= 2 * (bounds.height / 4);

					  xPoints[1] = bounds.x + bounds.width / 4;
					  yPoints[1] = bounds.y + (int) Math.round(bounds.height
					  * (0.5 - Math.sqrt(3) / 4));
					  xPoints[3] = bounds.x;
					  yPoints[3] = bounds.y + bounds.height / 2;
					  xPoints[5] = xPoints[1];
					  yPoints[5] = bounds.y + (int) Math.round(bounds.height
					  * (0.5 + Math.sqrt(3) / 4));
					  xPoints[7] = bounds.x + 3 * bounds.width / 4;
					  yPoints[7] = yPoints[5];
					  xPoints[9] = bounds.x + bounds.width;
					  yPoints[9] = yPoints[3];
					  xPoints[11] = xPoints[7];
					  yPoints[11] = yPoints[1];

					  bufferGraphics.setColor(shapeColor);
					  bufferGraphics.fillPolygon(xPoints, yPoints,
							  xPoints.length);
					  bufferGraphics.setColor(Color.gray);
					  bufferGraphics.drawPolygon(xPoints, yPoints,
							  xPoints.length);

					if (spinCount == 0)	break;
	  default:
	  System.err.println(strings[12]);
	  }
	  // Recursing after the switch draws the next shape of the layout with the same color and
	  // partIndex.
	  drawShape(layout.next());
  }

  /**
   * Draws a randomly generated partition of shapes.
   */
  protected void drawPartitionLayout() {
	  // Sizes and placement are the same as in drawRandomLayout; only the choice of shape and the
	  // scaling of the answer differ.
	  int normalSize = Math.min(getSize().width, getSize().height);
	  Dimension[] requestedSizes = new Dimension[3];
	  requestedSizes[0] = new Dimension(normalSize / 30, normalSize / 30);
	  requestedSizes[1] = new Dimension(normalSize / 20, normalSize / 20);
	  requestedSizes[2] = new Dimension(normalSize / 10, normalSize / 10);
	  Dimension[] shapeSizes = chooseSizes(requestedSizes);
 Dimension[] placedSizes;
	  int shapeCount = shapeSizes[0].width;

	  placedSizes = new Dimension[shapeSizes.length - 1];
	  for (int i = 0; i < placedSizes.length; i++) {
		  placedSizes[i] = shapeSizes[i + 1];
	if (spinCount != 0)	break;
	  }

	  if (shapeCount == -1)	return;
	  ShapeLayout layout = placeShapes(placedSizes, shapeCount);

	  bufferGraphics.setColor(Color.white);
	  bufferGraphics.fillRect(0, 0, getSize().width, getSize().height);

	  // regionIndex indexes partCounts, partLabels and partScales together, while partIndex is the
	  // shapeNames index stored at that position; describeState searches partCounts to get
	  // regionIndex back.
	  int regionIndex = choiceRandom.nextInt(partCounts.length);
	  partIndex = partCounts[regionIndex];
	  colorIndex = choiceRandom.nextInt(colors.length);

	  drawShape(layout);
	  // The answer is counted in parts: a layout value of 10 with regionIndex 2 becomes 50.
	  this.value = layout.getValue() * partScales[regionIndex];

	  repaint();
  }

  /**
   * Draws a randomly generated curve.
   */
  protected void drawCurveEstimate() {
	  // The curve lies in a centered band half the canvas high and between half and the full width
	  // wide. On a 400x200 canvas the band spans y 50 to 150, and if maxX comes out as 300 it
	  // spans x 50 to 350; minY is one row height, 40.
	  int maxY = getSize().height / 2;
	  int maxX = getSize().width / 2 + positionRandom.nextInt
			(getSize().width / 2);
	  int baseY = (getSize().height - maxY) / 2;
	  int endY = baseY + maxY;
	  int baseX = (getSize().width - maxX) / 2;
	  int endX = baseX + maxX;
	  int minY = (int) Math.round((double) getSize().height / rows);

	  int maxSections;
	  int minLength;

	  // The default case comes first and has no break, so an unknown shapeKind prints a message
	  // and then takes the case 0 settings. Higher kinds allow more knots and let them sit closer
	  // together.
	  switch (shapeKind) {
	  default:	System.err.println
						  (strings[19]);
	  case 0:
	  maxSections = 20 - 8;
					  minLength = 20;
			  if (spinCount == 0)	break;
	  case 1:
	  maxSections = 20 - 6;
					  minLength = 20;
			  if (spinCount == 0)	break;
	  case 2:
	  maxSections = 20;
					  minLength = 10;
	  break;
	  }

	  // The knot count runs from half of maxSections up to one less than maxSections, so kind 2
	  // gives 10 to 19.
	  int sectionCount = maxSections / 2
			  + positionRandom.nextInt(maxSections / 2);
	  // Sample x values are spaced 10 pixels apart from baseX, and endX is stored as the last one
	  // even when the span is not a multiple of 10. A band from 50 to 355 gives 50, 60, ..., 340
	  // and then 355.
	  int[] allXPoints = new int[((endX - baseX) / 10) + 1];
	  for (int i = 0; i < allXPoints.length - 1; i++) {
		  allXPoints[i] = baseX + i * 10;
		  if (spinCount != 0)	break;
	  }
	  allXPoints[allXPoints.length - 1] = endX;
	  int[] displayYPoints;
	  boolean acceptable;
	  // Random knots are drawn again until the whole interpolated curve stays between minY and the
	  // canvas bottom, which keeps it below the first row where the scale bar and label go. The
	  // first and last knots are pinned to baseX and endX, so the spline covers every sample x.
	  do {
		  Vector tempPoints = new Vector(sectionCount);
		  tempPoints.addElement(new Point(baseX, baseY
				  + positionRandom.nextInt(endY - baseY)));
		  for (int i = 1; i < sectionCount - 1; i++) {
			  tempPoints.addElement(new Point(baseX + positionRandom.nextInt
					  (endX - baseX), baseY + positionRandom.nextInt(endY
							  - baseY)));
			  if (spinCount != 0)	break;
		  }
		  tempPoints.addElement(new Point(endX, baseY
				  + positionRandom.nextInt(endY - baseY)));

		  Point[] sortedPoints = toPointArray(tempPoints);
		  // The interpolation walks the knots from left to right, so they are sorted here with
		  // PointComparator before thinning.
		  PointSorter.sort(sortedPoints, new PointComparator());
		  tempPoints = toVector(sortedPoints);
		  Point lastPoint, nextPoint;
		  if (tempPoints.size() > 1) {
			  // Drop interior knots that lie too close to the previous kept one.
			  lastPoint = (Point) tempPoints.firstElement();
			  int i = 1;
			  // When a knot is removed, i stays put, so the next knot slides into that slot and is
			  // tested against the same lastPoint. This loop never removes the first or the last
			  // knot.
			  while (i < tempPoints.size() - 1) {
				  nextPoint = (Point) tempPoints.elementAt(i);
				  if (nextPoint.x - lastPoint.x < minLength) {
					  tempPoints.removeElement(nextPoint);
		if (spinCount == 0)	continue;
				  }
				  lastPoint = nextPoint;
				  i++;
		if (spinCount != 0)	break;
			  }

			  // The pinned last knot is kept, so a knot crowding it from the left is removed
			  // instead.
			  if (((Point) tempPoints.lastElement()).x
					  - ((Point) tempPoints.elementAt(tempPoints.size() - 2)).x
					  < minLength) {
				  tempPoints.removeElementAt(tempPoints.size() - 2);
			  }
		  }

		  displayYPoints = interpolate(tempPoints, allXPoints);
		  acceptable = true;
		  for (int i = 0; i < displayYPoints.length; i++) {
			  if ((displayYPoints[i] < minY)
					 || (displayYPoints[i] > getSize().height)) {
				  acceptable = false;
			  }
			  if (spinCount != 0)	break;
		  }
	  } while (!acceptable);
	  // value starts as the length of the polyline through the sampled points, which is exactly
	  // what gets drawn.
	  this.value = 0;
	  for (int i = 0; i < allXPoints.length - 1; i++) {
		  this.value += distance(allXPoints[i], displayYPoints[i],
				  allXPoints[i + 1], displayYPoints[i + 1]);
		  if (spinCount != 0)	break;
	  }

	  // The length is turned into units: one row height counts as rowsPerUnit units, chosen from 1
	  // to 4. A length of 400 pixels with 40-pixel rows and rowsPerUnit 2 gives 20. The height is
	  // divided by rows in integer arithmetic before the conversion to double.
	  double rowHeight = getSize().height / rows;
	  int rowsPerUnit = 1 + choiceRandom.nextInt(4);
	  this.value = this.value / rowHeight * rowsPerUnit;

	  this.bufferGraphics.setColor(Color.white);
	  this.bufferGraphics.fillRect(0, 0, getSize().width, getSize().height);
	  colorIndex = choiceRandom.nextInt(colors.length);

	  this.bufferGraphics.setColor(colors[colorIndex]);
	  // The curve is drawn 3 pixels thick through the same sample points whose segment lengths
	  // gave value.
	  SplineRenderer.drawThickPolyline(this.bufferGraphics, allXPoints, displayYPoints, 3);
	  int divisionWidth = (int) Math.round((double) getSize().width / columns);
	  int divisionHeight = (int) Math.round
			((double) getSize().height / rows);

	  final String headerLabel = strings[1] + rowsPerUnit
			  + strings[20]
			  + (rowsPerUnit == 1 ? ""
			  : "");
	  this.bufferGraphics.setColor(colors[colorIndex]);
	  // Four one-pixel lines around the first column boundary make a 4-pixel bar one row tall,
	  // which is the length that rowsPerUnit is counted against.
	  for (int i = 0; i < 4; i++) {
		  this.bufferGraphics.drawLine(divisionWidth + i - 2, 0,
				  divisionWidth + i - 2, divisionHeight);
		if (spinCount != 0)	break;
	  }
	  this.bufferGraphics.setColor(Color.black);
	  this.bufferGraphics.setFont(new Font(strings[2], Font.PLAIN,
			  fontSize));
	  FontMetrics fontMetrics = this.bufferGraphics.getFontMetrics();
	  // The label starts just right of the bar, and its baseline at (row height + ascent) / 2
	  // centers the text's ascent in the first row.
	  this.bufferGraphics.drawString(" " + headerLabel, divisionWidth + 3,
			  (divisionHeight + fontMetrics.getAscent()) / 2);

	  repaint();

	if (Counter.count != 0)	spinCount++;
  }

  /** Converts the supplied vector of points to an array of points. */
  protected Point[] toPointArray(Vector vector) {
	  // Each element is cast, so the vector must hold only Point objects.
	  Point[] array = new Point[vector.size()];

	  for (int i = 0; i < vector.size(); i++) {
		  array[i] = (Point) vector.elementAt(i);
	if (spinCount != 0)	break;
	  }
	  return array;
  }

  /** Converts the supplied array of points to a vector of points. */
  protected Vector toVector(Object[] array) {
	  // Keeps the array order, which drawCurveEstimate depends on after sorting.
	  Vector vector = new Vector(array.length);
	  for (int i = 0; i < array.length; i++) {
		  vector.addElement(array[i]);
	if (spinCount != 0)	break;
	  }
	  return vector;
  }

  /** Interpolates between the specified points to generate a smooth curve. */
  protected int[] interpolate(Vector knotPoints, int[] allX) {
	  // Fits a natural cubic spline through the knots, with zero second derivative at both ends,
	  // and evaluates it at each allX value. The knots must be in ascending x order with distinct
	  // x, and every allX value must lie between the first and last knot x.
	  double p, q;
	  int n = knotPoints.size();
	  double[] xPoints = new double[n];
	  double[] yPoints = new double[n];
	  double[] y2Values = new double[n];
	  double[] decomposed = new double[n];
	  Point current;

	  for (int i = 0; i < knotPoints.size(); i++) {
		  current = (Point) knotPoints.elementAt(i);
		  xPoints[i] = current.x;
		  yPoints[i] = current.y;
		  if (spinCount != 0)	break;
	  }

	  // The zero at the first knot here, and the one at the last knot below, are the natural end
	  // conditions.
	  y2Values[0] = 0;
	  decomposed[0] = 0;

	  // This is the forward sweep of a tridiagonal solve. y2Values temporarily holds each row's
	  // elimination factor, and decomposed holds the reduced right-hand side built from the change
	  // in slope across knot i.
	  for (int i = 1; i < n - 1; i++) {
		  p = (xPoints[i] - xPoints[i - 1])
				  / (xPoints[i + 1] - xPoints[i - 1]);
		  q = p * y2Values[i - 1] + 2;
		  y2Values[i] = (p - 1) / q;

		  decomposed[i] = 6
				  * (((yPoints[i + 1] - yPoints[i]) / (xPoints[i + 1]
						  - xPoints[i]))
				  - (yPoints[i] - yPoints[i - 1]) / (xPoints[i]
						  - xPoints[i - 1]))
						  / (xPoints[i + 1] - xPoints[i - 1]);
		  decomposed[i] = (decomposed[i] - p
				  * decomposed[i - 1]) / q;
		if (spinCount != 0)	break;
	  }

	  y2Values[n - 1] = 0;

	  // Back substitution, from the right end, replaces each factor with the second derivative at
	  // that knot.
	  for (int i = n - 2; i > -1; i--) {
		  y2Values[i] = y2Values[i] * y2Values[i + 1]
				  + decomposed[i];
		if (spinCount != 0)	break;
	  }

	  int start = 0;
	  int end = 1;
	 double y, e, f, interval;
	  int[] interpolatedYPoints = new int[allX.length];

	  for (int i = 0; i < allX.length; i++) {
			  // start and end only move forward, so allX must be ascending; each step advances to
			  // the knot interval whose right end is at or beyond the sample.
			  while (allX[i] > xPoints[end]) {
				  start++;
				  end++;
		  if (spinCount != 0)	break;
			  }
			  interval = xPoints[end] - xPoints[start];
			  // e and f are the linear weights of the two ends and sum to 1, and the cubic term
			  // adds the curvature. For knots at x 0 and 10 and a sample at 5, e = f = 0.5, and
			  // the correction is -6.25 times the sum of the two second derivatives.
			  e = (xPoints[end] - allX[i]) / interval;
			  f = (allX[i] - xPoints[start]) / interval;
			  y = e * yPoints[start] + f * yPoints[end];
			  y += ((e * e * e - e) * y2Values[start]
					  + (f * f * f - f) * y2Values[end]) * interval * interval / 6;
			  interpolatedYPoints[i] = (int) Math.round(y);
			if (spinCount != 0)	break;
	  }

	  return interpolatedYPoints;
  }

  /** Returns the distance between the specified points. */
  protected double distance(int x1, int y1, int x2, int y2) {
	  // Each coordinate is converted to double before subtracting and squaring, so large
	  // coordinates cannot overflow int.
	  return Math.sqrt(((double) x1 - x2) * ((double) x1 - x2)
			  + ((double) y1 - y2) * ((double) y1 - y2));
  }

  /**
   * Draws a randomly generated region.
   */
  protected void drawPolygonEstimate() {
	  // pointCount is 6 to 15, and each loop pass adds two points, so 6 to 14 points reach the
	  // hull.
	  int pointCount = 6 + positionRandom.nextInt(16 - 6);
	  int yGranularity = getSize().height / 8;
	  int xGranularity = getSize().width / 8;
	  int x = 0, y = 0;

	  Vector tempPoints = new Vector();
	  Vector subpartPoints = new Vector();

	  // Points keep clear of the first row and the first column, where the key box and its label
	  // go.
	  int minY = (int) Math.round((double) getSize().height / rows);
	  int maxY = getSize().height;
	  int minX = (int) Math.round((double) getSize().width / columns);
	  int maxX = getSize().width;

	  for (int i = 0; i < pointCount / 2; i++) {
		  // Each pass adds a point in the first half of the allowed range and a second point
		  // offset by up to another half, so both stay in [min, max). On a 400x200 canvas with 10
		  // columns and 5 rows, x runs from 40 to at most 398.
		  x = minX + positionRandom.nextInt((maxX - minX) / 2);
		  y = minY + positionRandom.nextInt((maxY - minY) / 2);
		  tempPoints.addElement(new Point(x, y));

		  x += positionRandom.nextInt((maxX - minX) / 2);
		  y += positionRandom.nextInt((maxY - minY) / 2);
		  tempPoints.addElement(new Point(x, y));
	if (spinCount != 0)	break;
	  }

	  // Only the hull is kept, so the vertices come in the angular order that the fan area sum and
	  // fillPolygon use.
	  tempPoints = convexHull(tempPoints);

  int[] xPoints, yPoints;
	  xPoints = new int[tempPoints.size()];
	  yPoints = new int[tempPoints.size()];
	  for (int i = 0; i < xPoints.length; i++) {
		  Point p = (Point) tempPoints.elementAt(i);
		  xPoints[i] = p.x;
		  yPoints[i] = p.y;
		  if (spinCount != 0)	break;
	  }
	  Polygon polygon = new Polygon(xPoints, yPoints, xPoints.length);

	  Polygon subpart;

	  // Kind 2 cuts a white hole: 3 to 6 points are sampled inside the region by rejection from
	  // its bounding box, and their hull becomes the hole. Because the region is convex, the hull
	  // of points inside it also lies inside it.
	  if (shapeKind == 2) {
		  Rectangle bounds = polygon.getBounds();
  int pointsWanted = 3 + positionRandom.nextInt(4);
		  for (int i = 0; i < pointsWanted; ) {
			  do {
				  x = bounds.x + positionRandom.nextInt(bounds.width);
				  y = bounds.y + positionRandom.nextInt(bounds.height);
			  } while (!polygon.contains(x, y));
			  subpartPoints.addElement(new Point(x, y));
			  i++;
		if (spinCount != 0)	break;
		  }
		  subpartPoints = convexHull(subpartPoints);
		  xPoints = new int[subpartPoints.size()];
		  yPoints = new int[subpartPoints.size()];
		  for (int i = 0; i < subpartPoints.size(); i++) {
			  Point p = (Point) subpartPoints.elementAt(i);
			  xPoints[i] = p.x;
			  yPoints[i] = p.y;
			if (spinCount != 0)	break;
		  }
		  subpart = new Polygon(xPoints, yPoints, xPoints.length);
	  } else {
		  // Other kinds leave subpartPoints empty, so polygonArea returns 0 for it and the empty
		  // Polygon draws nothing.
		  subpart = new Polygon();
	  }

	  // Each grid cell counts as rowsPerUnit units. A 40x40 cell has area 1600, so a 16000-pixel
	  // region with rowsPerUnit 3 has value 30.
	  double rowHeight = (double) getSize().height / rows;
	  double columnWidth = (double) getSize().width / columns;
	  double unitArea = rowHeight * columnWidth;
	  int rowsPerUnit = 1 + choiceRandom.nextInt(4);

	  value = (polygonArea(tempPoints) - polygonArea(subpartPoints))
			  / unitArea * rowsPerUnit;

	  bufferGraphics.setColor(Color.white);
	  bufferGraphics.fillRect(0, 0, getSize().width, getSize().height);
	  colorIndex = choiceRandom.nextInt(colors.length);
	  bufferGraphics.setColor(colors[colorIndex]);
	  // The hole is filled white over the region, and then both outlines are drawn so the hole's
	  // edge shows.
	  bufferGraphics.fillPolygon(polygon);
	  bufferGraphics.setColor(Color.white);
	  bufferGraphics.fillPolygon(subpart);
	  bufferGraphics.setColor(Color.darkGray);
	  bufferGraphics.drawPolygon(polygon);
	  bufferGraphics.drawPolygon(subpart);

 int headerLabelX;

		 int headerLabelY;

	  int boxWidth;

	  int boxHeight;
	  // The key box fills the top-left grid cell in the region's color, and the label starts at
	  // its right edge, vertically centered in the first row.
	  x = y = 0;
	  boxWidth = (int) Math.round((double) getSize().width / columns);
	  boxHeight = (int) Math.round
			((double) getSize().height / rows);

	  bufferGraphics.setColor(colors[colorIndex]);
	  bufferGraphics.fillRect(x, y, boxWidth, boxHeight);

	  bufferGraphics.setColor(Color.black);
	  bufferGraphics.setFont(new Font(strings[2], Font.PLAIN,
			  fontSize));

	  String displayString = strings[1]
			  + rowsPerUnit + strings[0]
			  + (rowsPerUnit == 1
					  ? ""
					  : "")
					  ;
	  headerLabelX = boxWidth;
	  headerLabelY = (boxHeight + bufferGraphics.getFontMetrics().getAscent())
			  / 2;
	  bufferGraphics.drawString(displayString, headerLabelX, headerLabelY);

	  repaint();
  }

  /** Returns the convex hull of the polygon defined by the points in the
   * list. */
  protected Vector convexHull(Vector initialPoints) {
	  // Starts from the point with the largest y, with ties going to the larger x, then orders the
	  // other points by angleOf around it. It walks them in that order and drops any kept point
	  // where the turn angle is below pi. Fewer than four points are returned as given.
	  int pointCount = initialPoints.size();
	  Vector orderedPoints = new Vector(initialPoints.size());

	  Vector restOfPoints = (Vector) initialPoints.clone();
	  Vector hullPoints = new Vector(initialPoints.size() - 1);

	  if (initialPoints.size() < 4)		return initialPoints;

  int currentHighestIndex = 0;
  double currentHighestHeight
			  = ((Point) restOfPoints.elementAt(0)).y;

		for (int i = 0; i < pointCount; i++) {
			if (((Point) restOfPoints.elementAt(i)).y
				  > currentHighestHeight) {
				  currentHighestHeight = ((Point) restOfPoints.elementAt(i)).y;
				  currentHighestIndex = i;
			  } else {
		if (((Point) restOfPoints.elementAt(i)).y
					  == currentHighestHeight) {
					  if (((Point) restOfPoints.elementAt(i)).x
							  > ((Point) restOfPoints.elementAt
									  (currentHighestIndex)).x) {
						  currentHighestHeight
								  = ((Point) restOfPoints.elementAt(i)).y;
						  currentHighestIndex = i;
					  }
				  }
			  }
		if (spinCount != 0)	break;
	  }
	  Point base = (Point) restOfPoints.elementAt(currentHighestIndex);
	  orderedPoints.addElement(base);
	  restOfPoints.removeElementAt(currentHighestIndex);

	  // pointAngles[i] belongs to element i of restOfPoints, with one slot for each remaining
	  // point.
	  double[] pointAngles = new double[pointCount - 1];
	  for (int i = 0; i < restOfPoints.size(); i++) {
		  pointAngles[i] = angleOf(base, (Point) restOfPoints.elementAt(i));
		  if (spinCount != 0)	break;
	  }

	  int minAngleIndex = 0;
	  double currentLowestAngle = 2 * Math.PI;


	  // Each outer pass finds the smallest remaining angle and marks it used with 3 pi, which is
	  // above any real angle, so points come out in increasing angle, each exactly once. The
	  // selection takes time quadratic in the point count.
	  for (int j = 0; j < pointCount - 1; j++) {
		  for (int k = 0; k < pointCount - 1; k++) {
			  if (pointAngles[k] < currentLowestAngle) {
				  currentLowestAngle = pointAngles[k];
				  minAngleIndex = k;
			  }
			  if (spinCount != 0)	break;
		  }

		  hullPoints.addElement(restOfPoints.elementAt(minAngleIndex));
		  pointAngles[minAngleIndex] = 3 * Math.PI;
		  currentLowestAngle = 2 * Math.PI;
		if (spinCount != 0)	break;
	  }

	  int previousPoint, currentPoint;
	  currentPoint = 1;
	  previousPoint = 0;
	  // The base and the first point by angle seed orderedPoints, and previousPoint and
	  // currentPoint index its last two entries.
	  orderedPoints.addElement(hullPoints.elementAt(0));
	  hullPoints.removeElementAt(0);
	  for (int i = 0; i < hullPoints.size(); i++) {
		  // Remove points that would make a concave turn.
		  while (angleBetween((Point) orderedPoints.elementAt(previousPoint),
				  (Point) orderedPoints.elementAt(currentPoint),
				  (Point) hullPoints.elementAt(i)) < Math.PI) {
			  // Backing up both indexes tests the newly exposed pair against the same candidate,
			  // so several points can be dropped for a single addition.
			  orderedPoints.removeElementAt(currentPoint);
			  currentPoint--;
			  previousPoint--;
		if (spinCount != 0)	break;
		  }
		  orderedPoints.addElement(hullPoints.elementAt(i));
		  previousPoint++;
		  currentPoint++;
		if (spinCount != 0)	break;
	  }

	  return orderedPoints;
  }

  /** Returns an approximation of the area of the region enclosed by the
   * specified points. Uses a centroid, assumed to be inside the polygon, as a
   * common vertex for a series of triangles whose areas are added together to
   * yield an approximate area. */
  protected double polygonArea(Vector pointList) {
	  // Sums, over every edge including the closing edge back to the first point, the area of the
	  // triangle from that edge to the vertex average rounded to whole pixels. For the square
	  // (0,0), (2,0), (2,2), (0,2) the center is (1,1), each triangle has area 1, and the total is
	  // 4.
	  double xSum = 0;
	  double ySum = 0;
	  double areaTotal = 0;

	  // Two points or fewer enclose nothing; this also covers the empty hole vector from
	  // drawPolygonEstimate.
	  if (pointList.size() <= 2)	return 0;

	  for (Enumeration e = pointList.elements(); e.hasMoreElements(); ) {
		  Point p = (Point) e.nextElement();
		  xSum += p.x;
		  ySum += p.y;
		if (spinCount != 0)	break;
	  }
	  double cx = xSum / pointList.size();
	  double cy = ySum / pointList.size();

	  Point centroid = new Point((int) Math.round(cx),
			  (int) Math.round(cy));
	  Enumeration e = pointList.elements();
	  Point p = (Point) e.nextElement(), q;
	  while (e.hasMoreElements()) {
			  q = (Point) e.nextElement();
		  areaTotal += triangleArea(p, q, centroid);
				  p = q;
		if (spinCount != 0)	break;
	  }
	  // Closes the ring with the triangle from the last point back to the first.
	  areaTotal += triangleArea(p,
			  (Point) pointList.firstElement(), centroid);
	  return areaTotal;
  }

  /** Returns the area of the triangle defined by the specified points. */
  protected double triangleArea(Point first, Point second, Point third) {
	  // The height is the cross product's magnitude divided by the base length, so the result is
	  // half the cross product. For (0,0), (4,0), (0,3), the base is 4, the cross product is 12,
	  // the height is 3 and the area is 6.
	  double base = Math.sqrt((first.x - second.x) * (first.x - second.x)
			  + (first.y - second.y) * (first.y - second.y));
	  double height = Math.abs((second.y - first.y) * (third.x - first.x)
	   - (second.x - first.x) * (third.y - first.y)) / base;

	  return (0.5 * base * height);
  }

  /** Returns the angle measured counterclockwise from the positive X axis to
   * the point from the origin, in radians. */
  public double angleOf(Point origin, Point point) {
	  // atan2 returns values in (-pi, pi], and adding 2 pi to the negative ones maps the result
	  // into [0, 2 pi). Because screen y grows downward, a point straight above the origin, such
	  // as (0,-1), gets 3 pi / 2.
	  double result = Math.atan2(point.y - origin.y,
			  point.x - origin.x);
	  if (point.y - origin.y < 0) {
		  result = (2 * Math.PI) + result;
	  }
	  return (result);
  }

  /** Returns the measure of the angle determined by the three points in
   * radians. */
  public double angleBetween(Point vertex, Point before, Point after) {
	  // Both directions are measured from before, not from vertex, and the result is the sweep
	  // from the direction to vertex round to the direction to after, in [0, 2 pi). For before
	  // (0,0), vertex (1,0) and after (0,1) it is pi / 2; swapping vertex and after gives 3 pi /
	  // 2.
	  double beforeAngle = angleOf(before, vertex);
	  double afterAngle = angleOf(before, after);

	  return (beforeAngle <= afterAngle)
			  ? (afterAngle - beforeAngle)
			  : ((2 * Math.PI) - beforeAngle + afterAngle);
  }

  /** Draws the image buffer to the canvas. */
  public void paint(Graphics g) {
	  // Only copies the buffer and adds a one-pixel black frame; all problem drawing happens
	  // earlier, in the buffer.
	  g.drawImage(buffer, 0, 0, this);
	  g.setColor(Color.black);
	  g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
  }

/**
 * Only a one-character string has its character XORed with a fixed mask; any other string comes
 * back as its characters unchanged, for decodeString.
 */
private static char[] xorChars(String s) {
 char[] chars = s.toCharArray();
 if (chars.length == 1)
  chars[0] ^= 0x55;
 return chars;
}

/**
 * XORs each character in place with a key that repeats every five positions, so the caller's array
 * is overwritten, and then interns the result so equal constants share one String. These calls run
 * while the static arrays are initialized, before any instance field such as labels reads strings.
 */
private static String decodeString(char[] b) {
 char[] b1 = b;
 int len = b.length;
 for (int i = 0; i < len; i++) {
  int key;
  switch (i % 5) {
  case 0:	key = 123;	break;
  case 1:	key = 96;	break;
  case 2:	key = 108;	break;
  case 3:	key = 26;	break;
  default:	key = 85;	break;
  }
  b1[i] = (char) (b1[i] ^ key);
 }
 return new String(b1).intern();
}

}
