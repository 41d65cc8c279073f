package unnamed;

import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitSource;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.StringUtils;
import com.google.zxing.qrcode.decoder.Version;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Turns the data codewords of a QR code into its text, segment by segment (numeric,
 * alphanumeric, byte, kanji and hanzi modes, with ECI character set changes).
 */
final class BitStreamDecoder
{
  private static final char[] ALPHANUMERIC_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".toCharArray();
  private static final int TERMINATOR = 0;
  private static final int NUMERIC = 1;
  private static final int ALPHANUMERIC = 2;
  private static final int STRUCTURED_APPEND = 3;
  private static final int BYTE = 4;
  private static final int FNC1_FIRST = 5;
  private static final int ECI = 7;
  private static final int KANJI = 8;
  private static final int FNC1_SECOND = 9;
  private static final int HANZI = 13;

  private BitStreamDecoder()
  {
  }

  static DecoderResult decode(byte[] bytes, Version version, ErrorCorrectionLevel ecLevel, Hashtable hints)
      throws FormatException
  {
    BitSource bits = new BitSource(bytes);
    StringBuilder result = new StringBuilder(50);
    List<byte[]> byteSegments = new ArrayList<byte[]>(1);
    CharacterSetECI currentCharacterSetECI = null;
    boolean fc1InEffect = false;
    int mode;
    try {
      do {
        mode = bits.available() < 4 ? TERMINATOR : bits.readBits(4);
        switch (mode) {
          case TERMINATOR:
            break;
          case FNC1_FIRST:
            fc1InEffect = true;
            break;
          case FNC1_SECOND:
            fc1InEffect = true;
            bits.readBits(8);
            break;
          case STRUCTURED_APPEND:
            bits.readBits(16);
            break;
          case ECI:
            currentCharacterSetECI = CharacterSetECI.getCharacterSetECIByValue(parseECIValue(bits));
            if (currentCharacterSetECI == null) {
              throw FormatException.getFormatInstance();
            }
            break;
          case HANZI:
            int subset = bits.readBits(4);
            int hanziCount = bits.readBits(countBits(mode, version));
            if (subset == 1) {
              decodeDoubleByte(bits, result, hanziCount, 0x60, 0x00A00, 0x0A1A1, 0x0A6A1, StringUtils.GB2312_CHARSET);
            }
            break;
          default:
            int count = bits.readBits(countBits(mode, version));
            if (mode == NUMERIC) {
              decodeNumeric(bits, result, count);
            } else if (mode == ALPHANUMERIC) {
              decodeAlphanumeric(bits, result, count, fc1InEffect);
            } else if (mode == BYTE) {
              byteSegments.add(decodeByte(bits, result, count, currentCharacterSetECI, hints));
            } else if (mode == KANJI) {
              decodeDoubleByte(bits, result, count, 0xC0, 0x01F00, 0x08140, 0x0C140, StringUtils.SHIFT_JIS_CHARSET);
            } else {
              throw FormatException.getFormatInstance();
            }
            break;
        }
      } while (mode != TERMINATOR);
    } catch (IllegalArgumentException iae) {
      // more bits asked for than there are
      throw FormatException.getFormatInstance();
    }
    return new DecoderResult(bytes, result.toString(), byteSegments.isEmpty() ? null : byteSegments,
        ecLevel == null ? null : ecLevel.toString());
  }

  /** Bits of the character count of a segment: more for larger symbols. */
  private static int countBits(int mode, Version version) throws FormatException
  {
    int size = version.getVersionNumber() <= 9 ? 0 : version.getVersionNumber() <= 26 ? 1 : 2;
    switch (mode) {
      case NUMERIC:
        return new int[] {10, 12, 14}[size];
      case ALPHANUMERIC:
        return new int[] {9, 11, 13}[size];
      case BYTE:
        return new int[] {8, 16, 16}[size];
      case KANJI:
      case HANZI:
        return new int[] {8, 10, 12}[size];
      default:
        throw FormatException.getFormatInstance();
    }
  }

  // Each character is 13 bits: its two bytes, less an offset, packed in base "radix".
  private static void decodeDoubleByte(BitSource bits, StringBuilder result, int count, int radix,
      int split, int lowOffset, int highOffset, Charset charset) throws FormatException
  {
    if (count * 13 > bits.available()) {
      throw FormatException.getFormatInstance();
    }
    byte[] buffer = new byte[2 * count];
    int offset = 0;
    while (count > 0) {
      int twoBytes = bits.readBits(13);
      int assembled = ((twoBytes / radix) << 8) | (twoBytes % radix);
      assembled += assembled < split ? lowOffset : highOffset;
      buffer[offset] = (byte) ((assembled >> 8) & 0xFF);
      buffer[offset + 1] = (byte) (assembled & 0xFF);
      offset += 2;
      count--;
    }
    result.append(new String(buffer, charset));
  }

  private static byte[] decodeByte(BitSource bits, StringBuilder result, int count,
      CharacterSetECI currentCharacterSetECI, Hashtable hints) throws FormatException
  {
    if (8 * count > bits.available()) {
      throw FormatException.getFormatInstance();
    }
    byte[] readBytes = new byte[count];
    for (int i = 0; i < count; i++) {
      readBytes[i] = (byte) bits.readBits(8);
    }
    Charset encoding = currentCharacterSetECI != null ? currentCharacterSetECI.getCharset()
        : StringUtils.guessCharset(readBytes, (Map<DecodeHintType, ?>) hints);
    result.append(new String(readBytes, encoding));
    return readBytes;
  }

  private static char toAlphaNumericChar(int value) throws FormatException
  {
    if (value >= ALPHANUMERIC_CHARS.length) {
      throw FormatException.getFormatInstance();
    }
    return ALPHANUMERIC_CHARS[value];
  }

  private static void decodeAlphanumeric(BitSource bits, StringBuilder result, int count, boolean fc1InEffect)
      throws FormatException
  {
    int start = result.length();
    while (count > 1) {
      int nextTwoCharsBits = bits.readBits(11);
      result.append(toAlphaNumericChar(nextTwoCharsBits / 45));
      result.append(toAlphaNumericChar(nextTwoCharsBits % 45));
      count -= 2;
    }
    if (count == 1) {
      result.append(toAlphaNumericChar(bits.readBits(6)));
    }
    if (fc1InEffect) {
      // in GS1 data "%%" is a percent sign and a single "%" separates fields
      for (int i = start; i < result.length(); i++) {
        if (result.charAt(i) == '%') {
          if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
            result.deleteCharAt(i + 1);
          } else {
            result.setCharAt(i, (char) 0x1D);
          }
        }
      }
    }
  }

  private static void decodeNumeric(BitSource bits, StringBuilder result, int count) throws FormatException
  {
    while (count >= 3) {
      int threeDigitsBits = bits.readBits(10);
      if (threeDigitsBits >= 1000) {
        throw FormatException.getFormatInstance();
      }
      result.append(toAlphaNumericChar(threeDigitsBits / 100));
      result.append(toAlphaNumericChar((threeDigitsBits / 10) % 10));
      result.append(toAlphaNumericChar(threeDigitsBits % 10));
      count -= 3;
    }
    if (count == 2) {
      int twoDigitsBits = bits.readBits(7);
      if (twoDigitsBits >= 100) {
        throw FormatException.getFormatInstance();
      }
      result.append(toAlphaNumericChar(twoDigitsBits / 10));
      result.append(toAlphaNumericChar(twoDigitsBits % 10));
    } else if (count == 1) {
      int digitBits = bits.readBits(4);
      if (digitBits >= 10) {
        throw FormatException.getFormatInstance();
      }
      result.append(toAlphaNumericChar(digitBits));
    }
  }

  private static int parseECIValue(BitSource bits) throws FormatException
  {
    int firstByte = bits.readBits(8);
    if ((firstByte & 0x80) == 0) {
      return firstByte & 0x7F;
    }
    if ((firstByte & 0xC0) == 0x80) {
      return ((firstByte & 0x3F) << 8) | bits.readBits(8);
    }
    if ((firstByte & 0xE0) == 0xC0) {
      return ((firstByte & 0x1F) << 16) | bits.readBits(16);
    }
    throw FormatException.getFormatInstance();
  }
}
