/*
 * Masks cell (i, j) when i + j is a multiple of 3, for example (1, 2).
 */
package unnamed;

class ModuloThreeMask
  extends MaskPattern
{
  private ModuloThreeMask()
  {
    super(null);
  }
  
  ModuloThreeMask(MaskPatternAccess access)
  {
    this();
  }
  
  @Override
  boolean isMasked(int i, int j)
  {
    return (i + j) % 3 == 0;
  }
}
