/*
 * Masks cell (i, j) when both i·j mod 2 and i·j mod 3 are zero, for example (2, 3) with product 6.
 */
package unnamed;

class ProductModThreeMask
  extends MaskPattern
{
  private ProductModThreeMask()
  {
    super(null);
  }
  
  ProductModThreeMask(MaskPatternAccess access)
  {
    this();
  }
  
  @Override
  boolean isMasked(int i, int j)
  {
    i *= j;
    return (i & 0x1) + i % 3 == 0;
  }
}
