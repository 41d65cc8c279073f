package unnamed;

import com.google.zxing.common.BitMatrix;

/**
 * One of the QR code data masks: tells which modules of the symbol are flipped, and flips them
 * back when reading a symbol.
 */
abstract class MaskPattern
{
  MaskPattern(MaskPatternAccess access)
  {
  }

  /** Flips every masked module of the dimension-by-dimension symbol; i is the row, j the column. */
  final void unmaskBitMatrix(BitMatrix bits, int dimension)
  {
    for (int i = 0; i < dimension; i++) {
      for (int j = 0; j < dimension; j++) {
        if (isMasked(i, j)) {
          bits.flip(j, i);
        }
      }
    }
  }

  abstract boolean isMasked(int i, int j);
}
