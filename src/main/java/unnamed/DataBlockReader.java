package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.Version;

/**
 * Reads a QR code symbol's modules (one bit each, as the detector sampled them): its version, its
 * format information (error correction level and data mask) and its codewords in reading order.
 */
final class DataBlockReader
{
  private static final int FORMAT_INFO_MASK = 0x5412;
  private static final int FORMAT_INFO_POLY = 0x537;
  private static final int VERSION_INFO_POLY = 0x1F25;

  private final BitMatrix bitMatrix;
  private Version version;
  private FormatInfo formatInfo;

  DataBlockReader(BitMatrix bitMatrix) throws FormatException
  {
    int dimension = bitMatrix.getHeight();
    if (dimension < 21 || (dimension & 0x03) != 1) {
      throw FormatException.getFormatInstance();
    }
    this.bitMatrix = bitMatrix;
  }

  /** Error correction level and data mask of the symbol. */
  static final class FormatInfo
  {
    private final ErrorCorrectionLevel errorCorrectionLevel;
    private final int dataMask;

    FormatInfo(int formatData)
    {
      errorCorrectionLevel = ErrorCorrectionLevel.forBits((formatData >> 3) & 0x03);
      dataMask = formatData & 0x07;
    }

    ErrorCorrectionLevel getErrorCorrectionLevel()
    {
      return errorCorrectionLevel;
    }

    int getDataMask()
    {
      return dataMask;
    }
  }

  FormatInfo getFormatInfo() throws FormatException
  {
    if (formatInfo != null) {
      return formatInfo;
    }
    // The copy beside the top left finder pattern, then the one split between the other two.
    int bits1 = 0;
    for (int i = 0; i < 6; i++) {
      bits1 = copyBit(i, 8, bits1);
    }
    bits1 = copyBit(7, 8, bits1);
    bits1 = copyBit(8, 8, bits1);
    bits1 = copyBit(8, 7, bits1);
    for (int j = 5; j >= 0; j--) {
      bits1 = copyBit(8, j, bits1);
    }
    int dimension = bitMatrix.getHeight();
    int bits2 = 0;
    for (int j = dimension - 1; j >= dimension - 7; j--) {
      bits2 = copyBit(8, j, bits2);
    }
    for (int i = dimension - 8; i < dimension; i++) {
      bits2 = copyBit(i, 8, bits2);
    }
    int best = closest(32, 10, FORMAT_INFO_POLY, FORMAT_INFO_MASK, bits1, bits2);
    if (best < 0) {
      throw FormatException.getFormatInstance();
    }
    formatInfo = new FormatInfo(best);
    return formatInfo;
  }

  Version getVersion() throws FormatException
  {
    if (version != null) {
      return version;
    }
    int dimension = bitMatrix.getHeight();
    int provisional = (dimension - 17) / 4;
    if (provisional <= 6) {
      version = Version.getVersionForNumber(provisional);
      return version;
    }
    // Versions 7 and up also carry their number, twice: above the bottom left finder pattern and
    // left of the top right one.
    int ijMin = dimension - 11;
    int bits1 = 0;
    for (int j = 5; j >= 0; j--) {
      for (int i = dimension - 9; i >= ijMin; i--) {
        bits1 = copyBit(i, j, bits1);
      }
    }
    int bits2 = 0;
    for (int i = 5; i >= 0; i--) {
      for (int j = dimension - 9; j >= ijMin; j--) {
        bits2 = copyBit(i, j, bits2);
      }
    }
    int number = closest(41, 12, VERSION_INFO_POLY, 0, bits1, bits2);
    if (number < 7 || Version.getVersionForNumber(number).getDimensionForVersion() != dimension) {
      throw FormatException.getFormatInstance();
    }
    version = Version.getVersionForNumber(number);
    return version;
  }

  /** Takes the data mask off and reads the codewords, two columns at a time, up and down. */
  byte[] readCodewords() throws FormatException
  {
    FormatInfo info = getFormatInfo();
    Version symbolVersion = getVersion();
    int dimension = bitMatrix.getHeight();
    MaskPattern.forReference(info.getDataMask()).unmaskBitMatrix(bitMatrix, dimension);
    BitMatrix functionPattern = buildFunctionPattern(symbolVersion);
    boolean readingUp = true;
    byte[] result = new byte[symbolVersion.getTotalCodewords()];
    int resultOffset = 0;
    int currentByte = 0;
    int bitsRead = 0;
    for (int j = dimension - 1; j > 0; j -= 2) {
      if (j == 6) {
        // the vertical timing pattern's column holds no data
        j--;
      }
      for (int count = 0; count < dimension; count++) {
        int i = readingUp ? dimension - 1 - count : count;
        for (int col = 0; col < 2; col++) {
          if (!functionPattern.get(j - col, i)) {
            bitsRead++;
            currentByte <<= 1;
            if (bitMatrix.get(j - col, i)) {
              currentByte |= 1;
            }
            if (bitsRead == 8) {
              result[resultOffset++] = (byte) currentByte;
              bitsRead = 0;
              currentByte = 0;
            }
          }
        }
      }
      readingUp = !readingUp;
    }
    if (resultOffset != symbolVersion.getTotalCodewords()) {
      throw FormatException.getFormatInstance();
    }
    return result;
  }

  /** The modules that hold no data: finder patterns, format and version areas, timing, alignment. */
  private static BitMatrix buildFunctionPattern(Version version)
  {
    int dimension = version.getDimensionForVersion();
    BitMatrix bits = new BitMatrix(dimension);
    bits.setRegion(0, 0, 9, 9);
    bits.setRegion(dimension - 8, 0, 8, 9);
    bits.setRegion(0, dimension - 8, 9, 8);
    int[] centers = version.getAlignmentPatternCenters();
    int max = centers.length;
    for (int x = 0; x < max; x++) {
      int i = centers[x] - 2;
      for (int y = 0; y < max; y++) {
        // no alignment pattern where a finder pattern is
        if ((x != 0 || (y != 0 && y != max - 1)) && (x != max - 1 || y != 0)) {
          bits.setRegion(centers[y] - 2, i, 5, 5);
        }
      }
    }
    bits.setRegion(6, 9, 1, dimension - 17);
    bits.setRegion(9, 6, dimension - 17, 1);
    if (version.getVersionNumber() > 6) {
      bits.setRegion(dimension - 11, 0, 3, 6);
      bits.setRegion(0, dimension - 11, 6, 3);
    }
    return bits;
  }

  private int copyBit(int i, int j, int bits)
  {
    return bitMatrix.get(i, j) ? (bits << 1) | 0x1 : bits << 1;
  }

  /**
   * The value below limit whose BCH code word (value, then its remainder by poly in eccBits bits,
   * xor mask) lies nearest to either reading, within three bit errors; -1 if none does.
   */
  private static int closest(int limit, int eccBits, int poly, int mask, int bits1, int bits2)
  {
    int best = -1;
    int bestDifference = 4;
    for (int value = 0; value < limit; value++) {
      int code = ((value << eccBits) | remainder(value << eccBits, poly)) ^ mask;
      int difference = Math.min(Integer.bitCount(code ^ bits1), Integer.bitCount(code ^ bits2));
      if (difference < bestDifference) {
        best = value;
        bestDifference = difference;
      }
    }
    return best;
  }

  private static int remainder(int value, int poly)
  {
    int polyMsb = 31 - Integer.numberOfLeadingZeros(poly);
    while (value != 0 && 31 - Integer.numberOfLeadingZeros(value) >= polyMsb) {
      value ^= poly << (31 - Integer.numberOfLeadingZeros(value) - polyMsb);
    }
    return value;
  }
}
