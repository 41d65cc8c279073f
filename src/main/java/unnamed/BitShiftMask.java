/*
 * Masks cell (i, j) when floor(i / 2) + floor(j / 3) is even, for example (2, 3).
 */
package unnamed;

class BitShiftMask
  extends MaskPattern
{
  private BitShiftMask()
  {
    super(null);
  }
  
  BitShiftMask(MaskPatternAccess access)
  {
    this();
  }
  
  @Override
  boolean isMasked(int i, int j)
  {
    return ((i >>> 1) + j / 3 & 0x1) == 0;
  }
}
