/*
 * A fixed set of four error-correction levels. Each has an ordinal (L 0, M 1, Q 2, H 3), a two-bit
 * code, and a one-letter label that toString returns.
 */
package unnamed;

public final class ErrorCorrectionLevel
{
  public static final ErrorCorrectionLevel HIGH = new ErrorCorrectionLevel(3, 2, "H");
  public static final ErrorCorrectionLevel LOW = new ErrorCorrectionLevel(0, 1, "L");
  public static final ErrorCorrectionLevel MEDIUM = new ErrorCorrectionLevel(1, 0, "M");
  public static final ErrorCorrectionLevel QUARTILE = new ErrorCorrectionLevel(2, 3, "Q");
  /**
   * Indexed by the two-bit code, so each level sits at its own bits value: 0 M, 1 L, 2 H, 3 Q.
   */
  private static final ErrorCorrectionLevel[] valuesByBits = { MEDIUM, LOW, HIGH, QUARTILE };
  private final int bits;
  private final String label;
  private final int ordinal;
  
  private ErrorCorrectionLevel(int ordinal, int bits, String label)
  {
    this.ordinal = ordinal;
    this.bits = bits;
    this.label = label;
  }
  
  /**
   * A code outside 0–3 throws IllegalArgumentException.
   */
  public static ErrorCorrectionLevel forBits(int bits)
  {
    if ((bits < 0) || (bits >= valuesByBits.length)) {
      throw new IllegalArgumentException();
    }
    return valuesByBits[bits];
  }
  
  public int getBits()
  {
    return this.bits;
  }
  
  public int getOrdinal()
  {
    return this.ordinal;
  }
  
  @Override
  public String toString()
  {
    return this.label;
  }
}
