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

  /** The mask of the given reference (0 to 7) that a symbol's format information names. */
  static MaskPattern forReference(int reference)
  {
    switch (reference) {
      case 0:
        return new MaskPattern(null) {
          @Override
          boolean isMasked(int i, int j) {
            return ((i + j) & 0x1) == 0;
          }
        };
      case 1:
        return new MaskPattern(null) {
          @Override
          boolean isMasked(int i, int j) {
            return (i & 0x1) == 0;
          }
        };
      case 2:
        return new MaskPattern(null) {
          @Override
          boolean isMasked(int i, int j) {
            return j % 3 == 0;
          }
        };
      case 3:
        return new ModuloThreeMask(null);
      case 4:
        return new BitShiftMask(null);
      case 5:
        return new ProductModThreeMask(null);
      case 6:
        return new ProductParityMask(null);
      case 7:
        return new ParityModThreeMask(null);
      default:
        throw new IllegalArgumentException("Invalid mask pattern: " + reference);
    }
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
