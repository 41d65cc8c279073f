/*
 * Masks cell (i, j) when (i·j mod 3) + (i·j mod 2) is even. For example, (1, 1) gives 1 + 1 = 2,
 * so it is masked.
 */
package unnamed;

class ProductParityMask
  extends MaskPattern
{
  private ProductParityMask()
  {
    super(null);
  }
  
  ProductParityMask(MaskPatternAccess access)
  {
    this();
  }
  
  @Override
  boolean isMasked(int i, int j)
  {
    i *= j;
    return (i % 3 + (i & 0x1) & 0x1) == 0;
  }
}
