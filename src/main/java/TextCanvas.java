/*
 * Draws a text string into an off-screen image and copies that image to the screen on paint.
 * setBounds creates the buffer and triggers redraw, so nothing is drawn before the component has a
 * nonzero size. redraw either wraps the text by an estimated character width or, in fit mode,
 * hands off to drawFitted; both turn each line into TextSegments through TextLine and draw them
 * one character at a time. The static scale, kept at fontSize/2 by applyFont and setFontSize, is
 * the per-character advance and is shared by every instance.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;
import java.util.Vector;

public class TextCanvas extends Canvas {
	private static final String[] strings = {
		decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
	};
	Image buffer;
	Graphics bufferGraphics;

	Font font;
	private int alignment;
	private Color textColor;
	private Color backgroundColor;
	private int spacing;
	private Vector lines;

	private String text;
	private int yOffset;

	int fontSize;
	private boolean fitText;
	private boolean debug;
	private boolean noWrap;
	/**
	 * Static, so a font change on one canvas moves the width estimate for all of them; fontSize 12
	 * gives 6 pixels per character.
	 */
	public static int scale = 6;

	public TextCanvas(String s, int w, int h) {
		alignment = -1;
		this.backgroundColor = Color.white;
		lines = new Vector();
		yOffset = 0;
		fontSize = 12;
		fitText = false;
		debug = false;
		noWrap = false;

		this.text = replaceLineBreaks(s, 0);
		spacing = -3;

		textColor = Color.black;
		this.setSize(w, h);
	}

	/**
	 * Each nonzero resize builds a fresh buffer, discarding the old image; createImage returns
	 * null while the component is not displayable, which leaves bufferGraphics unset and redraw
	 * inert.
	 */
	public void setBounds(int x, int y, int w, int h) {
		super.setBounds(x, y, w, h);
		if (w != 0 && h != 0 ) {
			buffer = createImage(w, h);
			if (buffer != null) bufferGraphics = buffer.getGraphics();
			if ( bufferGraphics != null ) {
				redraw();
				repaint();
			}
		}
	}

	/**
	 * Canvas.update would first clear to the background colour; calling paint directly avoids that
	 * because the buffer already covers the whole area.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		if(buffer != null) {
			g.drawImage(buffer, 0, 0, this);
		}
	}

	public void redraw() {
		if (bufferGraphics == null) return;

		if (backgroundColor == null) backgroundColor = Color.white;
		bufferGraphics.setColor(backgroundColor);

		bufferGraphics.fillRect(0, 0, getSize().width, getSize().height);
		if ( debug ) {
			bufferGraphics.setColor(Color.red);
			bufferGraphics.drawRect(1, 1, getSize().width - 2, getSize().height - 2);
		}
		// applyFont also resets scale from fontSize, so the wrap widths below match the current
		// size.
		FontMetrics fm = applyFont();
		bufferGraphics.setColor(textColor);

		if (fitText) {
			drawFitted( fm );
		} else { // no fit

			Vector vl = new Vector();
			String holding = "";
			int lastJustify = -3;

			// A token equal to strings[1] ends the current line at once instead of being drawn.
			StringTokenizer st = new StringTokenizer(text, " ", false);
			while( st.hasMoreTokens()) {
				String t = st.nextToken();
				if ( t.equals( strings[1] ) ) {
					TextLine line = new TextLine( holding, lastJustify );
					vl.addElement( line );
					lastJustify = line.getJustify();
					holding = "";
					continue;
				}
				// Width is estimated as character count times scale: with scale 6 and width 120, a
				// line breaks once holding plus the token and a space reaches 20 characters; a
				// token that is too wide on its own still pushes holding, even if empty, as a
				// line.
				if ( (holding + t + " ").length() * scale >= getSize().width ) {
					TextLine line = new TextLine(holding, lastJustify);
					vl.addElement( line );
					lastJustify = line.getJustify();
					holding = t + " ";
					continue;
				}
				holding = holding + t + " ";
			}

			// Flushes the last partial line, which has no break after it.
			if (!holding.equals("")) {
				vl.addElement(new TextLine(holding, lastJustify));
			}

			int max = vl.size();
			int h = fm.getHeight();
			int x = 1;
			int y = h;
			for( int i = 0; i < max; i++ ) {
				TextSegment[] segments = ( (TextLine)vl.elementAt( i ) ).getSegments();
				x = 1; // been set before begin TextSegment loop
				if (alignment != -1) {
					// -2 centres and -3 right-aligns; for width 120, 10 segments and scale 6, x is
					// 30 or 60 respectively, while -1 stays at 1.
					if (alignment == -2) x = (getSize().width - segments.length * scale ) / 2;
					if (alignment == -3) x = getSize().width - segments.length * scale;
				}
				for (int j = 0 ; j < segments.length; j++ ) {
					// Line pitch is a fixed 25 pixels below the first baseline, not the font
					// height.
					y = fm.getHeight();
					y += i * 25;
					Font f = bufferGraphics.getFont();
					TextSegment t = segments[j];
					// Position -1 draws 3 points smaller and drops by the max descent; -2 draws
					// smaller and rises by half the ascent minus extraSpacing, so ascent 12 and
					// '-' rises 6 - 3 = 3.
					if (t.position == -1) {
						bufferGraphics.setFont(new Font(f.getName(),f.getStyle(),f.getSize()-3));
						y += fm.getMaxDescent();
					}
					if (t.position == -2) {
						bufferGraphics.setFont(new Font(f.getName(),f.getStyle(),f.getSize()-3));
						y -= (fm.getAscent() / 2) - extraSpacing(t.character, fm);
					}
					bufferGraphics.drawString("" + t.character, x, y + yOffset);
					x += scale;
					// Restoring the font after each character keeps the 3-point reductions from
					// piling up.
					bufferGraphics.setFont(f);
				}
			}
		}
		repaint();
	}

	/**
	 * Each strings[1]-separated chunk of text becomes its own line, or the whole text is one line
	 * when noWrap is set.
	 */
	private void drawFitted(FontMetrics currentFm ) {
		if ( debug ) System.out.println(strings[5] + text);
		Vector vl = new Vector();
		String holding;
		int lastJustify = -3, x = 1, y = 0;
		if ( noWrap ) {
			vl.addElement( new TextLine( text, lastJustify ));
		} else {
	  		StringTokenizer st = new StringTokenizer(text, strings[1] );
			while (st.hasMoreTokens()) {
				holding = st.nextToken();
				if ( debug ) System.out.println( strings[3] + holding );
				TextLine line = new TextLine( holding, lastJustify );
				vl.addElement( line );
				lastJustify = line.getJustify();
			}
		}

			int max = vl.size();
			if ( debug ) System.out.println(strings[4] + max);
			int h = currentFm.getHeight();

			x = 1;
			y = h;
			for( int i = 0; i < max; i++ ) {
				// The font size is saved and restored per line, so any shrink applies to that line
				// only.
				int savedFontSize = fontSize;
				FontMetrics fm = applyFont();
				TextSegment[] segments = ( (TextLine)vl.elementAt( i ) ).getSegments();
				// Only the second line is checked: 16 drops to 12, and 20 drops to 16 and then to
				// 12 if still too wide; width 100 with 13 segments gives 130 at 20 and 104 at 16,
				// so it ends at 12.
				if ( i == 1 && segments.length * scale > getSize().width ) {
					if ( fontSize == 16) {
						setFontSize(12, false);
						applyFont();
					}
					if ( fontSize == 20) {
						setFontSize(16, false);
						if ( segments.length * scale > getSize().width) {
							setFontSize(12, false);
						}
					}
					// Fresh metrics make the vertical offsets below match the reduced font.
					fm = applyFont();
				}
				x = 1; // been set before begin TextSegment loop
				if (alignment != -1) {
					if (alignment == -2) x = ( getSize().width - segments.length * scale ) / 2;
					if (alignment == -3) x = getSize().width - segments.length * scale;
				}
				for (int j = 0 ; j < segments.length; j++ ) {
					y = fm.getHeight();
					y += i * 25;
					Font f = bufferGraphics.getFont();
					TextSegment t = segments[j];
					if (t.position == -1) {
						bufferGraphics.setFont(new Font(f.getName(),f.getStyle(),f.getSize()-3));
						y += fm.getMaxDescent();
					}

					if (t.position == -2) {
						bufferGraphics.setFont( new Font( f.getName(), f.getStyle(), f.getSize() - 3 ) );
						y -= (fm.getAscent() / 2) - extraSpacing(t.character, fm);
					}
					bufferGraphics.drawString("" + t.character, x, y + yOffset);
					x += scale;
					bufferGraphics.setFont( f );
				}


				setFontSize( savedFontSize, false);
			}
		repaint();
	}

	/**
	 * The needsSpacing test runs second, so for a character it accepts, its 2 overrides the
	 * quarter-ascent given to '-'.
	 */
	private int extraSpacing( char c, FontMetrics fm ) {
		int k=0;
		if ( c == '-' ) k = fm.getAscent() / 4;
		if ( CharUtil.needsSpacing( c ) ) k = 2;
		return k;
	}

	/**
	 * Needs bufferGraphics to exist; both callers run only after redraw's null check.
	 */
	private FontMetrics applyFont() {
		scale = fontSize / 2;
		font = new Font( strings[0], Font.PLAIN, fontSize );
		bufferGraphics.setFont(font);
		return bufferGraphics.getFontMetrics();
	}

	/**
	 * scale changes at once even without a redraw, so later width checks use the new size.
	 */
	public void setFontSize( int fs, boolean redrawIt ) {
		this.fontSize = fs;
		scale = fontSize / 2;
		if ( redrawIt ) redraw();
	}

	/**
	 * Rebuilds text character by character with each newline replaced by strings[2] and everything
	 * else copied unchanged.
	 */
	protected static String replaceLineBreaks(String text, int lineCount) {
		String ret = "";
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\n') {
				ret = ret + strings[2];
				lineCount++;
                continue;
			}
			ret = ret + c;
		}
		return ret;
	}

	// Strings are stored XOR-masked with a five-value key
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 15; break;
				case 1: key = 66; break;
				case 2: key = 8; break;
				case 3: key = 63; break;
				default: key = 39; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
