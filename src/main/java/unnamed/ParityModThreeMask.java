/*
 * Masks cell (i, j) when ((i + j) mod 2) + (i·j mod 3) is even. For example, (1, 2) gives 1 + 2 =
 * 3, which is odd, so it is unmasked.
 */
package unnamed;

class ParityModThreeMask
  extends MaskPattern
{
  private ParityModThreeMask()
  {
    super(null);
  }
  
  ParityModThreeMask(MaskPatternAccess access)
  {
    this();
  }
  
  @Override
  boolean isMasked(int i, int j)
  {
    return ((i + j & 0x1) + i * j % 3 & 0x1) == 0;
  }
}
