/*
 * Lays out a container's children in a row-major grid: each column is as wide as its widest child
 * and each row as tall as its tallest. preferredLayoutSize works out the row and column counts and
 * fills the shared columnWidths and rowHeights arrays. layoutContainer calls it first, then
 * distributeSpare may widen those arrays when stretching, and only then are bounds set, so that
 * order must be kept. The whole grid is placed in the container by the layout's alignment string,
 * and each child within its cell by a constraint string kept in a vector parallel to the
 * registered components, both matched against strTable entries. The static NamedFlowLayout.flag is
 * read at the start of each method, and when it is set the loops stop after their first pass.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.Vector;

public class AlignedGridLayout implements LayoutManager
{
  /**
   * Lets the grid grow to fill extra container space, both in the target size and in
   * distributeSpare; the grid never shrinks below its preferred size.
   */
  private boolean stretch = false;
  /**
   * Gap between adjacent columns (vgap: between rows), counted columnCount - 1 times (rowCount - 1
   * for vgap) in every size sum.
   */
  private int hgap;
  private int vgap;
  /**
   * Requested counts; 0 for either means that dimension is derived from the number of components
   * in preferredLayoutSize.
   */
  private int rows;
  private int columns;
  /**
   * Effective grid dimensions written by preferredLayoutSize and read by distributeSpare and
   * layoutContainer; they are stale or unset until it has run.
   */
  private int rowCount;
  private int columnCount;
  /**
   * Compared with strTable entries in layoutContainer to position the whole grid; a value matching
   * no entry centres it, and a null value throws NullPointerException at layout time because
   * equals is called on it.
   */
  private String alignment;
  /**
   * Per-column widths and per-row heights, reallocated on every preferredLayoutSize call and
   * widened in place by distributeSpare.
   */
  private int columnWidths[];
  private int rowHeights[];
  /**
   * Parallel vectors: the constraint at index i belongs to the component at index i, so additions
   * and removals must always touch both.
   */
  private Vector components;
  private Vector constraints;

  //Constructor
  public AlignedGridLayout (int rows, int columns)
  {
    // Defaults to gaps of 2 in both directions, no stretching, and strTable[13] as the grid
    // alignment.
    this(rows, columns, 2, 2, false, strTable[13]);
  }

  /**
   * When both counts are 0, rows is forced to 1, so the divisor in preferredLayoutSize is nonzero
   * and every component lands in a single row of componentCount columns.
   */
  public AlignedGridLayout(int rows, int columns, int hgap, int vgap, boolean stretch, String alignment)
  {
    if ((rows == 0) && (columns == 0))
    rows = 1;
    this.rows = rows;
    this.columns = columns;
    this.hgap = hgap;
    this.vgap = vgap;
    this.stretch = stretch;
    this.alignment = alignment;

    components = new Vector();
    constraints = new Vector();
  }

  /**
   * A null constraint becomes strTable[5], which layoutContainer treats as filling the whole cell.
   * Adding the same component twice stores two entries, and the indexOf lookups then see only the
   * first.
   */
  public void addLayoutComponent(String s, Component component)
  {
    if (s == null)
    s = strTable[5];
    components.addElement(component);
    constraints.addElement(s);
  }

  public Dimension preferredLayoutSize(Container container)
  {
    boolean flag = NamedFlowLayout.flag;
    Insets insets = container.getInsets();
    int i, j, k, l;
    int componentCount = container.getComponentCount();
    j = i = 0;
    // The do-while(false) body runs once, and each continue jumps to the false condition and
    // leaves it, so with the flag clear the first matching case decides the counts. Example: rows
    // 0, columns 3 and 7 components give ceil(7/3) = 3 rows of 3 columns.
    do
    {
      if (rows == 0)
      {
        rowCount = (int)Math.ceil((double)componentCount / (double)columns);
        columnCount = columns;
        if (!flag)
          continue;
        // Reached only with the flag set and rows 0; layoutContainer toggles NamedFlowLayout.flag
        // only once Counter.count is nonzero.
        Counter.count++;
      }
      if (columns == 0)
      {
        columnCount = (int)Math.ceil((double)componentCount / (double)rows);
        rowCount = rows;
        if (!flag)
          continue;
      }
      // A fixed grid too small for the components keeps its row count and gains columns. Example:
      // rows 2, columns 2 and 5 components overflow 4 cells, so columnCount becomes ceil(5/2) = 3.
      // A grid with spare cells keeps the requested counts.
      if (rows * columns < componentCount)
      {
        columnCount = (int)Math.ceil((double)componentCount / (double)rows);
        rowCount = rows;
        if (!flag)
          continue;
        columnCount = columns;
        rowCount = rows;
      }
      else
      {
        columnCount = columns;
        rowCount = rows;
      }
    } while (false);
    // Both arrays are rebuilt on every call, so widening done earlier by distributeSpare is
    // discarded whenever this method, or minimumLayoutSize, runs again.
    columnWidths = new int[columnCount];
    for (k = 0; k < columnCount; k++)
    {
      columnWidths[k] = 0;
      if (flag)
        break;
    }
    rowHeights = new int[rowCount];
    for (k = 0; k < rowCount; k++)
    {
      rowHeights[k] = 0;
      if (flag)
        break;
    }
    for (k = 0; k < rowCount; k++)
    {
      for (l = 0; l < columnCount; l++)
      {
        // Cells are numbered row-major, so in a 3-column grid row 1, column 2 is component 5; the
        // last row may be partial, so the scan stops at the first index past the component count.
        j = k * columnCount + l;
        if (j >= componentCount && !flag)
          break;
        Dimension dimension = container.getComponent(k * columnCount + l).getPreferredSize();
        if (columnWidths[l] < dimension.width)
          columnWidths[l] = dimension.width;
        if (rowHeights[k] < dimension.height)
          rowHeights[k] = dimension.height;
        if (flag)
          break;
      }
      // The outer loop stops on the same condition, leaving the heights of rows past the last
      // component at 0.
      if (j >= componentCount && !flag)
        break;
      if (flag)
        break;
    }
    k = 0;
    for (j = 0; j < columnCount; j++)
    {
      k += columnWidths[j];
      if (flag)
        break;
    }
    i = 0;
    for (j = 0; j < rowCount; j++)
    {
      i += rowHeights[j];
      if (flag)
        break;
    }
    // Example: column widths 50, 30 and 40 with hgap 2 give 120 + 2 * 2 = 124 plus the left and
    // right insets, and the height is summed the same way with vgap. With no components and
    // columns 0, columnCount is 0 and the gap term becomes -hgap.
    return new Dimension(insets.left + insets.right + k + (columnCount - 1) * hgap, insets.top + insets.bottom + i + (rowCount - 1) * vgap);
  }

  public void layoutContainer(Container container) {
    /* Row heights and column widths are set by the 'highest' item in each row and the
     * 'widest' item in each column. These are set in the preferredLayoutSize method and
     * stored as instance variables.
     *
     * The size of the container is compared with the preferred size of the grid. If stretching
     * is allowed, spare horizontal and/or vertical size is divided over the columns and rows.
     *
     * The grid as a whole is then aligned within the container by the alignment of the layout,
     * and each component is aligned within its cell by its own constraint.
     */

    boolean flag = NamedFlowLayout.flag;
    Insets insets = container.getInsets();

    int offsetx = insets.left;
    int offsety = insets.top;
    int componentCount = container.getComponentCount();
    int cell = 0;

   //Get the size of the container;
    Dimension containerSize = container.getSize();
    int gridWidth = containerSize.width - insets.left - insets.right;
    int gridHeight = containerSize.height - insets.top - insets.bottom;

    //Do the math on the grid (which is calculated in preferredLayoutSize():
    Dimension preferredSize = preferredLayoutSize(container);
    // Subtracting the insets leaves the grid's own preferred size, gaps included, to compare with
    // the space the container offers.
    int preferred_width = preferredSize.width - insets.left - insets.right;
    int preferred_height = preferredSize.height - insets.top - insets.bottom;

    /*  'Fill' any 'empty' column width or row height  distribute the difference. */
    distributeSpare (container, preferredSize);

    // The grid grows to the available size only when stretching and the flag is clear. If the
    // preferred size is larger, it is kept, and the offsets below then place the grid partly
    // outside the insets.
    int targetWidth = preferred_width;
    int targetHeight = preferred_height;

    if (preferred_width > gridWidth)
      targetWidth = preferred_width;
    else if (stretch && !flag)
      targetWidth = gridWidth;

    if (preferred_height > gridHeight)
      targetHeight = preferred_height;
    else if (stretch && !flag)
     targetHeight = gridHeight;

    /* the allignment for the top-left component refers to the lay-out as a whole.
     * So if the lay-out is larger than the container, alignment is within this larger size.
     */

    if (alignment.equals(strTable[2]) && !flag)
    {
      // Example: gridWidth 200 and targetWidth 124 give offsetx = left + 38. A targetWidth of 240
      // gives left - 20, so the oversized grid spills equally on both sides.
      offsetx = insets.left + (gridWidth - targetWidth) / 2;
      offsety = insets.top;
    }
    else if (alignment.equals(strTable[4]) && !flag)
    {
      offsetx = insets.left + (gridWidth - targetWidth) / 2;
      offsety = insets.top + gridHeight - targetHeight;
    }
    else if (alignment.equals(strTable[6]) && !flag)
    {
      offsetx = insets.left + gridWidth - targetWidth;
      offsety = insets.top + (gridHeight - targetHeight) / 2;
    }
    else if (alignment.equals(strTable[7]) && !flag)
    {
      offsetx = insets.left;
      offsety = insets.top + (gridHeight - targetHeight) / 2;
    }
    else if (alignment.equals(strTable[14]) && !flag)
    {
      offsetx = insets.left + gridWidth - targetWidth;
      offsety =  insets.top;
    }
    else if (alignment.equals(strTable[8]) && !flag)
    {
      offsetx = insets.left;
      offsety =  insets.top;
    }
    else if (alignment.equals(strTable[10]) && !flag)
    {
      offsetx = insets.left + gridWidth - targetWidth;
      offsety = insets.top + gridHeight - targetHeight;
    }
    else if (alignment.equals(strTable[9]) && !flag)
    {
      offsetx =  insets.left;
      offsety =  insets.top + gridHeight - targetHeight;
    }
    else
    {
      // Used for any alignment string matching none of the entries above, and whenever the flag is
      // set: the grid is centred both ways.
      offsetx = insets.left + (gridWidth - targetWidth) / 2;
      offsety = insets.top + (gridHeight - targetHeight) / 2;
    }

    // Within a row, xpos restarts at offsetx and advances by column width plus hgap, so every cell
    // in a column shares its x and width; each row shares offsety and its row height.
    for (int row = 0; row < rowCount; row++)  {
      int xpos = offsetx;
      int ysize =rowHeights[row];

      for (int column = 0; column < columnCount; column++) {
         int xsize = columnWidths[column];
         cell = row * columnCount + column;
         // Stops at the first empty cell of a partial last row, since getComponent would fail past
         // the component count.
         if (cell >= componentCount && !flag)
           break;
         Component component = container.getComponent(row * columnCount + column);
         Dimension dimension = component.getPreferredSize();

         String constraint;
         int index;
         // Components without a constraint of their own get the default one
         index = components.indexOf(component);
         // Components added to the container without a constraint have no entry and get
         // strTable[5], and with the flag set registered ones get it too.
         if (index != -1) {
           constraint = (String) constraints.elementAt(index);
           if (flag)
              constraint = strTable[5];
         }
         else {
            constraint = strTable[5];
         }

          // strTable[5] stretches the component over the whole cell. The other entries keep its
          // preferred width and/or height and pin it to an edge, corner or the middle of the cell,
          // while strTable[1], [3], [11], [12] and [0] fill one dimension of the cell. Example:
          // cell width 60 and preferred width 40 put a horizontally centred component at xpos +
          // 10. A component larger than its cell gets negative offsets and overhangs.
          if (constraint.equals(strTable[5]))
            component.setBounds(xpos, offsety, xsize, ysize);
          else if (constraint.equals(strTable[13]))
            component.setBounds(xpos + (xsize - dimension.width) / 2, offsety+ (ysize - dimension.height) / 2, dimension.width, dimension.height);
          else if (constraint.equals(strTable[2]))
            component.setBounds(xpos + (xsize - dimension.width) / 2, offsety, dimension.width, dimension.height);
          else if (constraint.equals(strTable[4]))
            component.setBounds(xpos + (xsize - dimension.width) / 2, offsety + ysize - dimension.height, dimension.width, dimension.height);
          else if (constraint.equals(strTable[6]))
            component.setBounds(xpos + xsize - dimension.width, offsety + (ysize - dimension.height) / 2, dimension.width, dimension.height);
          else if (constraint.equals(strTable[7]))
            component.setBounds(xpos, offsety + (ysize - dimension.height) / 2, dimension.width, dimension.height);
          else if (constraint.equals(strTable[14]))
            component.setBounds(xpos + xsize - dimension.width, offsety, dimension.width, dimension.height);
          else if (constraint.equals(strTable[8]))
              component.setBounds(xpos, offsety, dimension.width, dimension.height);
          else if (constraint.equals(strTable[10]))
              component.setBounds(xpos + xsize - dimension.width, offsety + ysize - dimension.height, dimension.width, dimension.height);
          else if (constraint.equals(strTable[9]))
            component.setBounds(xpos, offsety + ysize - dimension.height, dimension.width, dimension.height);
          else if (constraint.equals(strTable[1]))
            component.setBounds(xpos, offsety, xsize, dimension.height);
          else if (constraint.equals(strTable[3]))
            component.setBounds(xpos, offsety + ysize - dimension.height, xsize, dimension.height);
          else if (constraint.equals(strTable[11]))
            component.setBounds(xpos, offsety + (ysize - dimension.height) / 2, xsize, dimension.height);
          else if (constraint.equals(strTable[12]))
            component.setBounds(xpos + xsize - dimension.width, offsety, dimension.width, ysize);
          else if (constraint.equals(strTable[0]))
            component.setBounds(xpos, offsety, dimension.width, ysize);
          else
           component.setBounds(xpos + (xsize - dimension.width) / 2, offsety, dimension.width, ysize);
          // With the flag set, whatever the chain chose is replaced by the same bounds as the
          // final else: centred horizontally at preferred width, spanning the full row height.
          if (flag)
           component.setBounds(xpos + (xsize - dimension.width) / 2, offsety, dimension.width, ysize);
        xpos += xsize + hgap;  /* for next column */
        if (flag)
          break;
      }

      // cell still holds the last index tried, so once a row ran past the component count no
      // further rows are laid out.
      offsety += ysize + vgap; /* for next row */
      if (cell >= componentCount && !flag)
          break;
      if (flag)
          break;
    }
    // Flips the static NamedFlowLayout.flag relative to the value read at entry once Counter.count
    // is nonzero, which changes how the next call of any of these methods behaves.
    if (Counter.count != 0)
        NamedFlowLayout.flag = !flag;
  }

  /**
   * Spreads surplus space one unit at a time, round-robin from the first column or row, and
   * mutates columnWidths and rowHeights in place; it must follow preferredLayoutSize and precede
   * placement.
   */
  private void distributeSpare (Container container, Dimension prefSize) {
    boolean flag = NamedFlowLayout.flag;
    Insets insets = container.getInsets();
    int gridWidth = container.getSize().width - insets.left - insets.right;
    int gridHeight = container.getSize().height - insets.top - insets.bottom;

    int preferred_width = prefSize.width - insets.left - insets.right;
    int preferred_height = prefSize.height - insets.top - insets.bottom;
    //  Take all the horizontal/vertical gaps away
    gridWidth = gridWidth - (columnCount - 1) * hgap;
    gridHeight = gridHeight - (rowCount - 1) * vgap;

    preferred_width = preferred_width - (columnCount - 1) * hgap;
    preferred_height = preferred_height - (rowCount - 1) * vgap;

    // Without stretching, cells keep their preferred sizes and any extra space is left to the
    // alignment offsets.
    if (!stretch)
      return;

    // The columnCount > 0 guard matters, since with no columns the for loop would never decrement
    // i and the while would not end. Example: gridWidth 200, preferred 124, 3 columns and hgap 2
    // leave 196 and 120, so 76 extra; 25 full passes add 75 and the last unit goes to column 0,
    // giving +26, +25, +25.
    if (gridWidth > preferred_width && columnCount > 0) {
      int i = gridWidth - preferred_width;
    loop:
      while (i > 0) {
        for (int col = 0; col < columnCount; col++) {
         columnWidths[col]++;
         // The labelled break leaves both loops at once when the surplus runs out, or after a
         // single increment when the flag is set.
         if (--i <= 0 || flag)
           break loop;
        }
      }
    }

    // Rows get the vertical surplus the same way, first rows receiving the remainder; rowCount > 0
    // likewise prevents an endless while.
    if (gridHeight > preferred_height && rowCount > 0) {
      int i = gridHeight - preferred_height;
    loop:
      while (i > 0) {
         for (int row = 0; row < rowCount; row++) {
             rowHeights[row]++;
             if (--i <= 0 || flag)
                 break loop;
         }
      }
    }

  }

  /**
   * Minimum equals preferred, and calling it also rebuilds the shared size arrays, discarding any
   * stretching.
   */
  public Dimension minimumLayoutSize(Container container)
  {
    return preferredLayoutSize(container);
  }

  /**
   * Removes only the first matching entry from both vectors at the same index, keeping them
   * paired; components never registered are ignored.
   */
  public void removeLayoutComponent(Component component)
  {
     int index = components.indexOf(component);
    if (index != -1)
    {
      components.removeElementAt(index);
      constraints.removeElementAt(index);
    }
  }

  // ************ Static part containing the tables************************
  static private final String strTable[];
  static {
    // Builds the 15 strings that alignment and constraint values are compared with: each literal's
    // characters are XORed with a key that cycles through five values by position (index mod 5).
    String cipher[] = new String[15];
      {
          char[] chars = "".toCharArray();
          int cLen = chars.length;
          char[] tempStore = chars;
          for (int i = 0; cLen > i; i++) {
              char[] temp = tempStore;
              int idx = i;
              temp[idx] = ((char) (temp[idx] ^ (i % 5 == 0 ? 95 : i % 5 == 1 ? 92 : i % 5 == 2 ? 121 : i % 5 == 3 ? 15 : 123)));
          }
          // The result is interned, so equal strings share one instance, though the layout code
          // still compares with equals.
          String tempString = new String(tempStore).intern();
          int idx = cLen;
          cipher[0] = tempString;
      }
      {
          char[] chars = "".toCharArray();
          int cLen = chars.length;
          char[] tempStore = chars;
          for (int i = 0; cLen > i; i++) {
              char[] temp = tempStore;
              int idx = i;
              temp[idx] = ((char) (temp[idx] ^ (i % 5 == 0 ? 95 : i % 5 == 1 ? 92 : i % 5 == 2 ? 121 : i % 5 == 3 ? 15 : 123)));
          }
          String tempString = new String(tempStore).intern();
          int idx = cLen;
          cipher[1] = tempString;
      }
      {
          char[] chars = "".toCharArray();
          int cLen = chars.length;
          char[] tempStore = chars;
          for (int i = 0; cLen > i; i++) {
              char[] temp = tempStore;
              int idx = i;
              temp[idx] = ((char) (temp[idx] ^ (i % 5 == 0 ? 95 : i % 5 == 1 ? 92 : i % 5 == 2 ? 121 : i % 5 == 3 ? 15 : 123)));
          }
          String tempString = new String(tempStore).intern();
          int idx = cLen;
          cipher[2] = tempString;
      }
      {
          char[] chars = "".toCharArray();
          int cLen = chars.length;
          char[] tempStore = chars;
          for (int i = 0; cLen > i; i++) {
              char[] temp = tempStore;
              int idx = i;
              temp[idx] = ((char) (temp[idx] ^ (i % 5 == 0 ? 95 : i % 5 == 1 ? 92 : i % 5 == 2 ? 121 : i % 5 == 3 ? 15 : 123)));
          }
          String tempString = new String(tempStore).intern();
          int idx = cLen;
          cipher[3] = tempString;
      }
      {
          char[] chars = "".toCharArray();
          int cLen = chars.length;
          char[] tempStore = chars;
          for (int i = 0; cLen > i; i++) {
              char[] temp = tempStore;
              int idx = i;
              temp[idx] = ((char) (temp[idx] ^ (i % 5 == 0 ? 95 : i % 5 == 1 ? 92 : i % 5 == 2 ? 121 : i % 5 == 3 ? 15 : 123)));
          }
          String tempString = new String(tempStore).intern();
          int idx = cLen;
          cipher[4] = tempString;
      }
      {
          char[] chars = "".toCharArray();
          int cLen = chars.length;
          char[] tempStore = chars;
          for (int i = 0; cLen > i; i++) {
              char[] temp = tempStore;
              int idx = i;
              temp[idx] = ((char) (temp[idx] ^ (i % 5 == 0 ? 95 : i % 5 == 1 ? 92 : i % 5 == 2 ? 121 : i % 5 == 3 ? 15 : 123)));
          }
          String tempString = new String(tempStore).intern();
          int idx = cLen;
          cipher[5] = tempString;
      }
      {
          char[] chars = "".toCharArray();
          int cLen = chars.length;
          char[] tempStore = chars;
          for (int i = 0; cLen > i; i++) {
              char[] temp = tempStore;
              int idx = i;
              temp[idx] = ((char) (temp[idx] ^ (i % 5 == 0 ? 95 : i % 5 == 1 ? 92 : i % 5 == 2 ? 121 : i % 5 == 3 ? 15 : 123)));
          }
          String tempString = new String(tempStore).intern();
          int idx = cLen;
          cipher[6] = tempString;
      }
      {
          char[] chars = "".toCharArray();
          int cLen = chars.length;
          char[] tempStore = chars;
          for (int i = 0; cLen > i; i++) {
              char[] temp = tempStore;
              int idx = i;
              temp[idx] = ((char) (temp[idx] ^ (i % 5 == 0 ? 95 : i % 5 == 1 ? 92 : i % 5 == 2 ? 121 : i % 5 == 3 ? 15 : 123)));
          }
          String tempString = new String(tempStore).intern();
          int idx = cLen;
          cipher[7] = tempString;
      }
      {
          char[] chars = "".toCharArray();
          int cLen = chars.length;
          char[] tempStore = chars;
          for (int i = 0; cLen > i; i++) {
              char[] temp = tempStore;
              int idx = i;
              temp[idx] = ((char) (temp[idx] ^ (i % 5 == 0 ? 95 : i % 5 == 1 ? 92 : i % 5 == 2 ? 121 : i % 5 == 3 ? 15 : 123)));
          }
          String tempString = new String(tempStore).intern();
          int idx = cLen;
          cipher[8] = tempString;
      }
      {
          char[] chars = "".toCharArray();
          int cLen = chars.length;
          char[] tempStore = chars;
          for (int i = 0; cLen > i; i++) {
              char[] temp = tempStore;
              int idx = i;
              temp[idx] = ((char) (temp[idx] ^ (i % 5 == 0 ? 95 : i % 5 == 1 ? 92 : i % 5 == 2 ? 121 : i % 5 == 3 ? 15 : 123)));
          }
          String tempString = new String(tempStore).intern();
          int idx = cLen;
          cipher[9] = tempString;
      }
      {
          char[] chars = "".toCharArray();
          int cLen = chars.length;
          char[] tempStore = chars;
          for (int i = 0; cLen > i; i++) {
              char[] temp = tempStore;
              int idx = i;
              temp[idx] = ((char) (temp[idx] ^ (i % 5 == 0 ? 95 : i % 5 == 1 ? 92 : i % 5 == 2 ? 121 : i % 5 == 3 ? 15 : 123)));
          }
          String tempString = new String(tempStore).intern();
          int idx = cLen;
          cipher[10] = tempString;
      }
      {
          char[] chars = "".toCharArray();
          int cLen = chars.length;
          char[] tempStore = chars;
          for (int i = 0; cLen > i; i++) {
              char[] temp = tempStore;
              int idx = i;
              temp[idx] = ((char) (temp[idx] ^ (i % 5 == 0 ? 95 : i % 5 == 1 ? 92 : i % 5 == 2 ? 121 : i % 5 == 3 ? 15 : 123)));
          }
          String tempString = new String(tempStore).intern();
          int idx = cLen;
          cipher[11] = tempString;
      }
      {
          char[] chars = "".toCharArray();
          int cLen = chars.length;
          char[] tempStore = chars;
          for (int i = 0; cLen > i; i++) {
              char[] temp = tempStore;
              int idx = i;
              temp[idx] = ((char) (temp[idx] ^ (i % 5 == 0 ? 95 : i % 5 == 1 ? 92 : i % 5 == 2 ? 121 : i % 5 == 3 ? 15 : 123)));
          }
          String tempString = new String(tempStore).intern();
          int idx = cLen;
          cipher[12] = tempString;
      }
      {
          char[] chars = "".toCharArray();
          int cLen = chars.length;
          char[] tempStore = chars;
          for (int i = 0; cLen > i; i++) {
              char[] temp = tempStore;
              int idx = i;
              temp[idx] = ((char) (temp[idx] ^ (i % 5 == 0 ? 95 : i % 5 == 1 ? 92 : i % 5 == 2 ? 121 : i % 5 == 3 ? 15 : 123)));
          }
          String tempString = new String(tempStore).intern();
          int idx = cLen;
          cipher[13] = tempString;
      }
      {
          char[] chars = "".toCharArray();
          int cLen = chars.length;
          char[] tempStore = chars;
          for (int i = 0; cLen > i; i++) {
              char[] temp = tempStore;
              int idx = i;
              temp[idx] = ((char) (temp[idx] ^ (i % 5 == 0 ? 95 : i % 5 == 1 ? 92 : i % 5 == 2 ? 121 : i % 5 == 3 ? 15 : 123)));
          }
          String tempString = new String(tempStore).intern();
          int idx = cLen;
          cipher[14] = tempString;
      }
    // Entries are filled by fixed index and the layout code relies on those positions, for example
    // index 5 as the default constraint and 13 as the default alignment.
    strTable = cipher;
  }
}
