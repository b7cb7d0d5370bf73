/*
 * Keeps hit and attempt counts for a fixed list of named rows and shows them in an AWT window as a
 * "hits / attempts" text and a rounded success percentage per row, with optional totals rows.
 * Callers record events through recordHit and recordAttempt; each call updates the per-row arrays
 * and running totals and, if the window is showing, rewrites every field through refreshDisplay.
 * When a first header text is given, a second set of counters runs in parallel and is shown as a
 * second section. The component arrays must exist, built by initComponents from the constructor,
 * before any refresh. The reset button zeroes everything, and the close button hides the window
 * and forwards the event to the caller's listener.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class HitCounterFrame extends Frame implements ActionListener
{
   // Flag for records of a secondary criterion
   protected boolean hasSecondary;

   // Application / Applet data
   protected boolean hasApplet;
   public Applet applet;

   // Action listeners
   protected ActionListener listener;

   // Flag to specify whether totals are shown (default true)
   protected boolean showTotals = true;

   // Arrays of fields and corresonding values
   protected int[] hits;
   /**
    * Every hit also counts as an attempt, so attempts[i] is never below hits[i] through the public
    * methods, and the percentage stays within 0 to 100.
    */
   protected int[] attempts;
   /**
    * Running sums kept in step with the per-row arrays by each record call; they are never
    * recomputed from the arrays, so any direct edit to hits or attempts must update these too.
    */
   protected int totalHits, totalAttempts;
   protected CounterField[] nameFields;
   protected CounterField[] attemptFields;
   protected CounterField[] percentFields;
   /**
    * The total fields exist only when there is more than one row and totals are shown; otherwise
    * they stay null, which refreshDisplay and setVisible check for.
    */
   protected CounterField totalLabel;
   protected CounterField totalAttemptField;
   protected CounterField totalPercentField;

   // Fields and totals used for secondary criteria
   protected int[] altHits;
   /**
    * The alt arrays are allocated only when hasSecondary is true and stay null otherwise, so every
    * use is guarded by that flag.
    */
   protected int[] altAttempts;
   protected int altTotalHits, altTotalAttempts;
   protected CounterField[] altNameFields;
   protected CounterField[] altAttemptFields;
   protected CounterField[] altPercentFields;
   protected CounterField altTotalLabel;
   protected CounterField altTotalAttemptField;
   protected CounterField altTotalPercentField;

   // Primary criteria label
   protected String headerLabel;

   // Secondary criteria label
   protected String altHeaderLabel;

   // Primary criteria names
   
   protected String rowNames[];

   // Reset and close buttons
   protected Button resetButton;
   protected Button closeButton;

   // Font has been applied
   protected boolean fontApplied;

   // Layout/display measurements
   int nameFieldWidth = 200;
   int labelWidth = 200;
   int extraWidth = 200;

   // Counter on/off
   protected boolean active = true;
   
   /**
    * Filled by the second static block at the end of the class, which runs after the labelTexts
    * block because static initializers run in textual order.
    */
   public static final String[] fixedTexts;
   
   /**
    * Holds the layout constraint names, button captions, field placeholders, the hits/attempts
    * separator (index 11) and the font family name (index 12) that are used throughout the class.
    */
   private static final String[] labelTexts;
 
   
   
   static
   {
      
      // Thirteen entries, indexes 0 to 12; the class reads every one of them, so the size must
      // grow with any new index.
      String arr[] = new String[13];
      arr[0] = decodeString(toCharBuffer(""));
      arr[1] = decodeString(toCharBuffer(""));
      arr[2] = decodeString(toCharBuffer(""));
      arr[3] = decodeString(toCharBuffer(""));
      arr[4] = decodeString(toCharBuffer(""));
      arr[5] = decodeString(toCharBuffer(""));
      arr[6] = decodeString(toCharBuffer(""));
      arr[7] = decodeString(toCharBuffer(""));
      arr[8] = decodeString(toCharBuffer(""));
      arr[9] = decodeString(toCharBuffer(""));
      arr[10] = decodeString(toCharBuffer(""));
      arr[11] = decodeString(toCharBuffer(""));
      arr[12] = decodeString(toCharBuffer(""));
      
      labelTexts = arr;
   }

   
   
   /**
    * Builds a frame with no secondary counters, because both header texts are null, and with both
    * widths at 200.
    */
   public HitCounterFrame ( String labels[], String title,
                            boolean totals, Applet applet,
                            ActionListener listener )
   {
      this(null, null, labels, title, totals, applet, listener, 200, 200);
   }

   /**
    * labels must not be null, since its length sizes every array; a non-null header1Text turns on
    * the secondary counters, and header2Text only titles the second section.
    */
   public HitCounterFrame ( String header1Text, String header2Text,
                            String labels[], String title,
                            boolean totals, Applet applet,
                            ActionListener listener,
                            int namefieldwidth, int headerwidth )
   {
      super();
      
      hasSecondary = false;
      fontApplied = false;

      if (header1Text != null) hasSecondary = true;

      headerLabel = header1Text;
      altHeaderLabel = header2Text;

      labelWidth = namefieldwidth;
      extraWidth = headerwidth;

      setTitle(title);

      int i;

      rowNames = new String[labels.length];
      
      // Copies the labels so later changes to the caller's array do not rename rows; when
      // Config.singlePass is set, this loop and the similar ones below stop after the first
      // element.
      for (i=0; (i<rowNames.length); ++i)
      {
         rowNames[i] = labels[i];
         if (Config.singlePass) break;
      }

      showTotals = totals;

      hits = new int[labels.length];
      attempts = new int[labels.length];

      // New int arrays already start at zero, so this loop and the one for altAttempts only
      // restate that initial state.
      for (i=0; (i<attempts.length); ++i)
      {
         attempts[i] = 0;
         if (Config.singlePass) break;
      }

      totalHits = 0;
      totalAttempts = 0;

      if (hasSecondary)
      {
         altHits = new int[labels.length];
         altAttempts = new int[labels.length];
         for (i=0; (i<altAttempts.length); ++i)
         {
            altAttempts[i] = 0;
            if (Config.singlePass
            )
            {
               break;
            }
         }

         altTotalHits = 0;
         altTotalAttempts = 0;
      }

      hasApplet = false;

      if (applet != null)
      {
         hasApplet = true;
         this.applet = applet;
      }

      // With a null listener the field stays null, and the close button then only hides the
      // window.
      if (listener != null)	this.listener = listener;

      setResizable(true);

      nameFieldWidth = 200;

      // Must run after rowNames, showTotals and hasSecondary are set, because it sizes the field
      // arrays from the row count and chooses which sections to build.
      initComponents();

      addWindowListener(new WindowCloseHandler(this));
   } //HitCounterFrame(String, String, String[], String, boolean, Applet, ActionListener, int, int)

   public void recordHit(int n)
   {
      recordHitWithRefresh(n, true);
   } //recordHit(int)

   /**
    * Counts one success on row n as both a hit and an attempt; for example, starting from 2/3, a
    * hit gives 3/4 and the row then reads 75. Set refresh to false to record several events and
    * redraw once afterwards.
    */
   public void recordHitWithRefresh(int n, boolean refresh)
   {
      if (!active) return;

      // Indexes at or past the row count are ignored without error; only the upper bound is
      // checked, so n must not be negative.
      if (n >= hits.length) return;
      hits[n]++;
      attempts[n]++;
      totalHits++;
      totalAttempts++;

      if (hasSecondary)
      {
         altHits[n]++;
         altAttempts[n]++;
         altTotalHits++;
         altTotalAttempts++;
      }

      // No redraw while the window is hidden; setVisible refreshes the display when the window is
      // shown, so the counts show up then.
      if (isShowing() && refresh) refreshDisplay();
   } //recordHit(int, boolean)

   public void recordAttempt(int n)
   {
      recordAttemptWithRefresh(n, true);
   } //recordAttempt(int)

   /**
    * Counts a failure on row n: only attempts grow, so the rate falls, for example from 3/4 (75)
    * to 3/5 (60).
    */
   public void recordAttemptWithRefresh(int n, boolean refresh)
   {
      if (!active) return;

      if (n >= hits.length) return;
      attempts[n]++;
      totalAttempts++;

      if (hasSecondary)
      {
         altAttempts[n]++;
         altTotalAttempts++;
      }

      if (isShowing() && refresh) refreshDisplay();
   } //recordAttempt(int, boolean)

   /**
    * Zeroes every row and total, for both counter sets, and redraws even when the window is
    * hidden, because the fields already exist.
    */
   public void resetCounts()
   {
      for (int i=0; (i<hits.length); ++i)
      {
         hits[i] = 0;
         attempts[i] = 0;

         if (hasSecondary)
         {
            altHits[i] = 0;
            altAttempts[i] = 0;
         }
         if (Config.singlePass) break;
      }
      totalHits = 0;
      totalAttempts = 0;

      if (hasSecondary)
      {
         altTotalHits = 0;
         altTotalAttempts = 0;
      }

      refreshDisplay();
   } //resetCounts()


   /**
    * Rewrites every row and total field from the current counts, then re-lays out and resizes the
    * frame so that longer numbers still fit.
    */
   protected void refreshDisplay()
   {
      int cursuccrate;

      int i;
      for (i=0; (i<rowNames.length); ++i)
      {
         // labelTexts[11] is the separator placed between the hit count and the attempt count.
         attemptFields[i].setText(hits[i] + labelTexts[11] + attempts[i]);
         // Rounded percentage, with 0 for a row that has no attempts, which avoids dividing by
         // zero; for example, 2 hits of 3 attempts gives 66.67, which rounds to 67.
         cursuccrate =
                     (attempts[i] != 0) ?
                     (int)Math.round(
                           (double)hits[i] / (double)attempts[i]*100.0) : 0;

          if (Config.singlePass)
          {
             cursuccrate = 0;
          }

         percentFields[i].setText(cursuccrate + "");

         if (hasSecondary)
         {
            altAttemptFields[i].setText(altHits[i] + labelTexts[11] +
                                        altAttempts[i]);
            cursuccrate =
               (altAttempts[i] != 0) ?
               (int)Math.round(
                  (double)altHits[i] / (double)altAttempts[i]*100.0) : 0;

             if (Config.singlePass)
             {
                cursuccrate = 0;
             }

            altPercentFields[i].setText(cursuccrate + "");
         }
         if (Config.singlePass) break;
      }

      // The total fields can be null here even when showTotals is true, which happens when there
      // is only one row, hence the null checks.
      if (showTotals)
      {
         if (totalAttemptField != null)
            totalAttemptField.setText(totalHits + labelTexts[11] + totalAttempts);

         if (totalPercentField != null)
         {
            cursuccrate =
               (totalAttempts != 0) ?
               (int)Math.round(
                  (double)totalHits / (double)totalAttempts*100.0) : 0;

             if (Config.singlePass)
             {
                cursuccrate = 0;
             }

            totalPercentField.setText(cursuccrate + "");
         }

         if (hasSecondary)
         {
            if (altTotalAttemptField != null)
               altTotalAttemptField.setText(altTotalHits + labelTexts[11] + altTotalAttempts);

            if (altTotalPercentField != null)
            {
               cursuccrate =
                  (altTotalAttempts != 0) ?
                  (int)Math.round(
                     (double)altTotalHits / (double)altTotalAttempts*100.0) : 0;

                if (Config.singlePass)
                {
                   cursuccrate = 0;
                }

               altTotalPercentField.setText(cursuccrate + "");
            }
         }
      }

      // pack shrinks or grows the window to the preferred sizes of the changed text.
      validate();
      pack();
   } //refreshDisplay()

   protected void initComponents()
   {
      // Builds the whole window: counter sections first, then a bottom panel that holds the reset
      // and close buttons.
      setLayout(new NamedLayout(labelTexts[8]));

      nameFields = new CounterField[rowNames.length];
      attemptFields = new CounterField[rowNames.length];
      percentFields = new CounterField[rowNames.length];

      int nextrow = 0;

      // With secondary counters, the header section fills the alt arrays and buildAltRows then
      // reallocates the primary arrays allocated just above, so the arrays must be assigned only
      // in this order.
      if (hasSecondary)
      {
         nextrow = buildAltRows(buildHeaderRows());
         if (Config.singlePass) nextrow = buildRows();
      }
      else nextrow = buildRows();

      resetButton = new Button(labelTexts[9]);
      resetButton.addActionListener(this);

      // Both buttons are placed in their own flow panel so that they sit side by side below the
      // counter rows.
      Panel panel = new Panel(new NamedFlowLayout(labelTexts[8]));
      panel.add(labelTexts[3], resetButton);

      closeButton = new Button(labelTexts[10]);
      closeButton.addActionListener(this);

      panel.add(labelTexts[3], closeButton);
      add(labelTexts[3], panel);

      validate(); pack();
   } //initComponents()

   /**
    * Lays out one name/attempts/percent row per label in a three-column grid and, when there are
    * several rows and totals are on, adds a separator and a totals row. It returns the number of
    * rows it used: for 3 labels with totals, i ends at 3 and is raised twice, giving 5.
    */
   protected int buildRows()
   {
      int nextrow = 0;

      boolean hastotal = false;

      // A single row would only repeat itself as a total, so totals need at least two rows.
      if ((rowNames.length > 1) && showTotals) hastotal = true;

      Panel gridPanel = new Panel(new AlignedGridLayout(rowNames.length, 3));

      int i;
      for (i=0; (i<rowNames.length); ++i)
      {
         nameFields[i] = new CounterField(rowNames[i],
                                         nameFieldWidth, 30,
                                         Label.LEFT);
         // The placeholder text stays in the field until the first refreshDisplay overwrites it.
         attemptFields[i] = new CounterField(labelTexts[6], 101, 30, Label.CENTER);
         percentFields[i] = new CounterField(labelTexts[5], 51, 30, Label.CENTER);
         gridPanel.add(labelTexts[1], nameFields[i]);
         gridPanel.add(labelTexts[3], attemptFields[i]);
         gridPanel.add(labelTexts[4], percentFields[i]);
         if (Config.singlePass) break;
      }
      add(labelTexts[2], gridPanel);

      if (hastotal)
      {
         add(labelTexts[2], new SeparatorPanel());

         totalLabel = new CounterField(labelTexts[0],
                                          nameFieldWidth, 30,
                                          Label.LEFT);
         totalAttemptField = new CounterField(labelTexts[6], 101, 30, Label.CENTER);
         totalPercentField = new CounterField(labelTexts[5], 51, 30, Label.CENTER);
         // One increment for the separator row and one, below, for the totals row, so the returned
         // count covers both.
         ++i;

         gridPanel = new Panel(new AlignedGridLayout(1, 3));
         gridPanel.add(labelTexts[1], totalLabel);
         gridPanel.add(labelTexts[3], totalAttemptField);
         gridPanel.add(labelTexts[4], totalPercentField);

         add(labelTexts[2], gridPanel);
         ++i;
      }

      nextrow = i;

      return nextrow;
   } //buildRows()

   /**
    * Builds the first section, titled headerLabel, using the alt counter fields: a full-width
    * heading, then one row per label indented by a blank 20-pixel cell, then an optional separator
    * and totals. It returns the rows used plus 2; for 3 labels with totals, i goes from 3 to 4 and
    * the result is 6.
    */
   protected int buildHeaderRows()
   {
      int nextrow = 0;

      // The heading width 200 + 20 + 101 + 51 = 372 spans the indent, name, attempts and percent
      // columns of the rows below.
      add(labelTexts[1], new CounterField(headerLabel, nameFieldWidth +
                                                   20 + 101 + 51, 30,
                                                   Label.LEFT));

      altNameFields = new CounterField[rowNames.length];
      altAttemptFields = new CounterField[rowNames.length];
      altPercentFields = new CounterField[rowNames.length];

      Panel gridPanel = new Panel(new AlignedGridLayout(rowNames.length, 4));

      int i;
      for (i=0; (i<rowNames.length); ++i)
      {
         altNameFields[i] = new CounterField(rowNames[i],
                                            nameFieldWidth, 30,
                                            Label.LEFT);
         altAttemptFields[i] = new CounterField(labelTexts[6], 101, 30, Label.CENTER);
         altPercentFields[i] = new CounterField(labelTexts[5], 51, 30, Label.CENTER);
         // Blank spacer cell that indents the row names beneath the section heading.
         gridPanel.add(labelTexts[1], new CounterField("", 20, 30,
                                                       Label.RIGHT));
         gridPanel.add(labelTexts[1], altNameFields[i]);
         gridPanel.add(labelTexts[3], altAttemptFields[i]);
         gridPanel.add(labelTexts[4], altPercentFields[i]);
         if (Config.singlePass) break;
      }
      add(labelTexts[2], gridPanel);

      if ((rowNames.length > 1) && showTotals)
      {
         add(labelTexts[2], new SeparatorPanel());


         ++i;

         // Widened by the 20-pixel indent so that the totals fields line up under the indented row
         // columns.
         altTotalLabel = new CounterField(labelTexts[7],
                                          nameFieldWidth + 20, 30,
                                          Label.LEFT);
         altTotalAttemptField = new CounterField(labelTexts[6], 101, 30, Label.CENTER);
         altTotalPercentField = new CounterField(labelTexts[5], 51, 30, Label.CENTER);

         // The totals go in a flow panel rather than a grid, so their widths come from each
         // field's own size.
         gridPanel = new Panel(new NamedFlowLayout(labelTexts[8]));
         gridPanel.add(labelTexts[1], altTotalLabel);
         gridPanel.add(labelTexts[3], altTotalAttemptField);
         gridPanel.add(labelTexts[4], altTotalPercentField);

         add(labelTexts[2], gridPanel);
      } // if
      nextrow = 2 + i;

      return nextrow;
   } //buildHeaderRows()

   /**
    * Builds the second section, titled altHeaderLabel, with the same layout as buildHeaderRows but
    * filling the primary counter fields, and adds its own rows to altrow1; for 3 labels with
    * totals and altrow1 = 6, the result is 6 + 2 + 4 = 12.
    */
   protected int buildAltRows(int altrow1)
   {
      int nextrow = 0;

      add(labelTexts[1], new CounterField(altHeaderLabel, nameFieldWidth +
                                                  20 + 101 + 51, 30,
                                                  Label.LEFT));

      // Replaces the arrays that initComponents allocated, so refreshDisplay writes to the fields
      // built here.
      nameFields = new CounterField[rowNames.length];
      attemptFields = new CounterField[rowNames.length];
      percentFields = new CounterField[rowNames.length];

      Panel gridPanel = new Panel(new AlignedGridLayout(rowNames.length, 4));

      int i;
      for (i=0; (i<rowNames.length); ++i)
      {
         nameFields[i] = new CounterField(rowNames[i],
                                         nameFieldWidth, 30,
                                         Label.LEFT);
         attemptFields[i] = new CounterField(labelTexts[6], 101, 30, Label.CENTER);
         percentFields[i] = new CounterField(labelTexts[5], 51, 30, Label.CENTER);
         gridPanel.add(labelTexts[1], new CounterField("", 20, 30,
                                                       Label.RIGHT));
         gridPanel.add(labelTexts[1], nameFields[i]);
         gridPanel.add(labelTexts[3], attemptFields[i]);
         gridPanel.add(labelTexts[4], percentFields[i]);
         if (Config.singlePass) break;
      }
      add(labelTexts[2], gridPanel);

      if ((rowNames.length > 1) && showTotals)
      {
         add(labelTexts[2], new SeparatorPanel());

         ++i;

         totalLabel = new CounterField(labelTexts[7],
                                          nameFieldWidth + 20, 30,
                                          Label.LEFT);
         totalAttemptField = new CounterField(labelTexts[6], 101, 30, Label.CENTER);
         totalPercentField = new CounterField(labelTexts[5], 51, 30, Label.CENTER);

         gridPanel = new Panel(new NamedFlowLayout(labelTexts[8]));

         gridPanel.add(labelTexts[1], totalLabel);
         gridPanel.add(labelTexts[3], totalAttemptField);
         gridPanel.add(labelTexts[4], totalPercentField);

         add(labelTexts[2], gridPanel);
      }

      nextrow = altrow1 + 2 + i;

      return nextrow;
   } //buildAltRows()

   /**
    * Events from other sources fall through with no effect.
    */
   public void actionPerformed(ActionEvent ae)
   {
      if (ae.getSource() == resetButton)
      {
         resetCounts();
         return;
      }

      if (ae.getSource() == closeButton)
      {
         setVisible(false);
         // Hides the window first, so the listener sees it already closed.
         if (listener != null) listener.actionPerformed(ae);
         return;
      }
   } //actionPerformed(ActionEvent)


   /**
    * Showing a window that is already visible hides it first and then shows it again. This call
    * applies the bold totals font once, and each call ends by re-laying out the window and
    * refreshing the counts.
    */
   public void setVisible(boolean vis)
   {
      // The nested call comes back into this override with false, so it also hides the window,
      // packs it and refreshes before the window is shown again.
      if (vis && (isShowing() || isVisible())) setVisible(false);

      // fontApplied is set only once totalLabel exists, so a window without totals rows checks
      // again on each call without harm.
      if (!fontApplied)
      {
         if (totalLabel != null)
         {

            Font labelFont = new Font(labelTexts[12], Font.BOLD, 12);

            totalLabel.setFont(labelFont);
            totalAttemptField.setFont(labelFont);
            totalPercentField.setFont(labelFont);

            if (hasSecondary)
            {
               if (altTotalLabel != null)
               {
                  altTotalLabel.setFont(labelFont);
                  altTotalAttemptField.setFont(labelFont);
                  altTotalPercentField.setFont(labelFont);
               } //if
            } //if
            fontApplied = true;
         } //if
      } //if

      super.setVisible(vis);
      validate();
      pack();

      // Refreshing on every show catches up on counts recorded with no redraw while the window was
      // hidden.
      refreshDisplay();
   } //setVisible(boolean)

   public boolean isCounting()
   {
      return active;
   }

   public void setCounting(boolean a)
   {
      active = a;
   }
   
   
   // Prepares a stored string for decoding; single characters get an extra mask
   private static char[] toCharBuffer(String s)
   {
      // A one-character string gets an extra XOR with 0x7E before decodeString applies 0x13 at
      // position 0, giving a net mask of 0x6D.
      char buf[] = s.toCharArray();

      
      if ( (buf.length == 1) )
      {
         buf[0] ^= 0x7E; 
      } //if

      return buf;
   }
   
   
   // Removes the positional XOR mask from a stored string
   private static String decodeString(char buf[])
   {
      
      // XORs each character in place with a key that depends only on its position, then returns
      // the interned result, so equal texts share one String instance.
      int sz = buf.length;

      for (int i = 0;;i++)
      {
         if (sz <= i) break;
         buf[i] = (char)(buf[i] ^ getXOR(i));
      } //for
      return ((new String(buf)).intern());
   } //decodeString(char[])
   
   
   /**
    * The key repeats every five positions: positions 0 to 3 map to the four listed values and
    * position 4 falls through to 0x7E; for example, position 7 gives 7 % 5 = 2, which is 0x36.
    */
   private static int getXOR(int pos)
   {

      int switchVar = pos % 5;

      switch (switchVar)
      {
        case 0: return 0x13;
        case 1: return 0x4D;
        case 2: return 0x36;
        case 3: return 0x25;
      }

      return 0x7E;
   } //getXOR(int)
   
   
   
   static
   {
      String arr[] = new String[3];
      arr[0] = decodeString(toCharBuffer(""));
      arr[1] = decodeString(toCharBuffer(""));
      arr[2] = decodeString(toCharBuffer(""));
            
      fixedTexts = arr;
   }
   
} //class HitCounterFrame
