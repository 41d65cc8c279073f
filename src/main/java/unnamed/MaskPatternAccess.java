package unnamed;

/**
 * Marker type of the package-private constructors of the MaskPattern subclasses.
 */
final class MaskPatternAccess
{
  private MaskPatternAccess()
  {
  }
}
