/*
 * Scores a QR code module matrix for mask selection, using ZXing's ByteMatrix, where a cell value
 * of 1 is dark and 0 is light. Each rule method reads the whole array and returns a penalty, and a
 * higher score marks a worse mask. computePenalty adds only the run rule, once across rows and
 * once down columns; the block, finder and balance scores are separate public calls. isMaskBitSet
 * reports whether a mask pattern's formula is zero at a position.
 */
package unnamed;

import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.QRCode;

public final class MaskPenalty {
    /**
     * A matrix whose only long run is seven equal cells in one row scores 5 from the row pass,
     * plus whatever the column pass finds.
     */
    public static int computePenalty(ByteMatrix byteMatrix)
    {
        int i = 0;
        i += computeRunPenalty(byteMatrix, true);
        i += computeRunPenalty(byteMatrix, false);
        return i;
    }

    // Penalises runs of five or more cells of the same colour in a row or column
    private static int computeRunPenalty(ByteMatrix byteMatrix, boolean horizontal)
    {
        int i = -1;
        // j is the number of lines scanned and k their length: rows of width cells when
        // horizontal, and columns of height cells otherwise.
        int j = horizontal ? byteMatrix.getHeight() : byteMatrix.getWidth();
        int k = horizontal ? byteMatrix.getWidth() : byteMatrix.getHeight();
        byte cells[][] = byteMatrix.getArray();
        int l = 0;
        for(int line = 0; line < j; line++)
        {
            // j1 restarts at 0 on each line while i keeps the last colour. A first cell matching i
            // therefore only reaches 1, so a run never spans two lines.
            int j1 = 0;
            for(int k1 = 0; k1 < k; k1++)
            {
                byte cell = horizontal ? cells[line][k1] : cells[k1][line];
                if(cell == i)
                {
                    j1++;
                    // A run of 7 equal cells adds 3 at the fifth cell and 1 each for the sixth and
                    // seventh, 5 in total, which is 3 plus the cells beyond five.
                    if(j1 == 5)
                        l += 3;
                    else
                    if(j1 > 5)
                        l++;
                } else
                {
                    j1 = 1;
                    i = cell;
                }
            }
        }

        return l;
    }

    /**
     * The result is true only where the pattern's formula evaluates to 0. For pattern 0 at x = 2,
     * y = 3, (3 + 2) & 1 is 1, so the result is false.
     */
    public static boolean isMaskBitSet(int maskPattern, int x, int y) {
        if (!QRCode.isValidMaskPattern(maskPattern)) {
            throw new IllegalArgumentException("Invalid mask pattern");
        }
        int intermediate;
        int temp;
        switch (maskPattern) {
            case 0:
                intermediate = (y + x) & 0x1;
                break;
            case 1:
                intermediate = y & 0x1;
                break;
            case 2:
                intermediate = x % 3;
                break;
            case 3:
                intermediate = (x + y) % 3;
                break;
            case 4:
                intermediate = (((y >>> 1) + (x / 3)) & 0x1);
                break;
            case 5:
                temp = x * y;
                // Pattern 5 is zero only when x*y is both even and a multiple of 3: x = 2, y = 3
                // gives 6, so 0 + 0 and true.
                intermediate = (temp & 0x1) + (temp % 3);
                break;
            case 6:
                temp = x * y;
                // Pattern 6 adds the same two terms but keeps only the low bit, so x*y = 5 gives
                // (1 + 2) & 1 = 1, which is false.
                intermediate = (((temp & 0x1) + (temp % 3)) & 0x1);
                break;
            case 7:
                intermediate = (((x * y) % 3) + ((x + y) & 0x1)) & 0x1;
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " +
                        maskPattern);
        }
        return intermediate == 0;
    }

    // Penalises every 2x2 block of cells sharing one colour
    public static int computeBlockPenalty(ByteMatrix byteMatrix)
    {
        // The blocks overlap, so every top-left corner short of the last row and column is tested;
        // a 3x3 area of one colour holds four blocks and adds 12.
        byte cells[][] = byteMatrix.getArray();
        int i = byteMatrix.getWidth();
        int j = byteMatrix.getHeight();
        int k = 0;
        for(int l = 0; l < j - 1; l++)
        {
            for(int col = 0; col < i - 1; col++)
            {
                int j1 = cells[l][col];
                if(j1 == cells[l][col + 1] && j1 == cells[l + 1][col] && j1 == cells[l + 1][col + 1])
                    k += 3;
            }

        }

        return k;
    }

    // Penalises 1:1:3:1:1 finder-like patterns with four light cells on either side
    public static int computeFinderPenalty(ByteMatrix byteMatrix)
    {
        byte cells[][] = byteMatrix.getArray();
        int i = byteMatrix.getWidth();
        int j = byteMatrix.getHeight();
        int k = 0;
        // For example, a row reading 1,0,1,1,1,0,1 followed by 0,0,0,0 adds 40 once, when col is
        // at its first cell.
        for(int l = 0; l < j; l++)
        {
            for(int col = 0; col < i; col++)
            {
                // The col + 6 and col + 10 bounds are checked first, so short-circuiting keeps every
                // index in range. A light run on both sides still adds 40 only once in this
                // direction.
                if(col + 6 < i && cells[l][col] == 1 && cells[l][col + 1] == 0 && cells[l][col + 2] == 1 && cells[l][col + 3] == 1 && cells[l][col + 4] == 1 && cells[l][col + 5] == 0 && cells[l][col + 6] == 1 && (col + 10 < i && cells[l][col + 7] == 0 && cells[l][col + 8] == 0 && cells[l][col + 9] == 0 && cells[l][col + 10] == 0 || col - 4 >= 0 && cells[l][col - 1] == 0 && cells[l][col - 2] == 0 && cells[l][col - 3] == 0 && cells[l][col - 4] == 0))
                    k += 40;
                // This is the same test run down a column, so one cell can add 40 for a horizontal
                // match and 40 more for a vertical one.
                if(l + 6 < j && cells[l][col] == 1 && cells[l + 1][col] == 0 && cells[l + 2][col] == 1 && cells[l + 3][col] == 1 && cells[l + 4][col] == 1 && cells[l + 5][col] == 0 && cells[l + 6][col] == 1 && (l + 10 < j && cells[l + 7][col] == 0 && cells[l + 8][col] == 0 && cells[l + 9][col] == 0 && cells[l + 10][col] == 0 || l - 4 >= 0 && cells[l - 1][col] == 0 && cells[l - 2][col] == 0 && cells[l - 3][col] == 0 && cells[l - 4][col] == 0))
                    k += 40;
            }

        }

        return k;
    }

    // Penalises deviation of the dark-cell ratio from 50%, in steps of 5%
    public static int computeBalancePenalty(ByteMatrix byteMatrix)
    {
        byte cells[][] = byteMatrix.getArray();
        int i = byteMatrix.getWidth();
        int j = byteMatrix.getHeight();
        int k = 0;
        for(int l = 0; l < j; l++)
        {
            for(int col = 0; col < i; col++)
                if(cells[l][col] == 1)
                    k++;

        }

        // d is the percentage of dark cells; 300 dark cells out of 21 x 21 = 441 gives d of about
        // 68.03.
        double d = (double) k / (byteMatrix.getHeight() * byteMatrix.getWidth()) * 100.0;
        // The cast truncates toward zero before abs: 68.03 gives 18, 18 / 5 = 3, so 30; 41.2 gives
        // -8, 8 / 5 = 1, so 10. Any ratio strictly between 45 and 55 percent scores 0.
        return Math.abs((int)(d - 50.0)) / 5 * 10;
    }


}
