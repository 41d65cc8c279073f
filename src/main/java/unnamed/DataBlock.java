package unnamed;

import com.google.zxing.qrcode.decoder.Version;

/**
 * One block of a QR code symbol: its data codewords followed by their error correction codewords.
 * A symbol interleaves its blocks; getDataBlocks takes them apart again.
 */
final class DataBlock
{
  private final int numDataCodewords;
  private final byte[] codewords;

  private DataBlock(int numDataCodewords, byte[] codewords)
  {
    this.numDataCodewords = numDataCodewords;
    this.codewords = codewords;
  }

  static DataBlock[] getDataBlocks(byte[] rawCodewords, Version version, ErrorCorrectionLevel ecLevel)
  {
    Version.ECBlocks ecBlocks = version.getECBlocksForLevel(
        com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.forBits(ecLevel.getBits()));
    int totalBlocks = 0;
    for (Version.ECB ecBlock : ecBlocks.getECBlocks()) {
      totalBlocks += ecBlock.getCount();
    }
    DataBlock[] result = new DataBlock[totalBlocks];
    int numResultBlocks = 0;
    for (Version.ECB ecBlock : ecBlocks.getECBlocks()) {
      for (int i = 0; i < ecBlock.getCount(); i++) {
        int numDataCodewords = ecBlock.getDataCodewords();
        result[numResultBlocks++] = new DataBlock(numDataCodewords,
            new byte[ecBlocks.getECCodewordsPerBlock() + numDataCodewords]);
      }
    }
    // The blocks come shorter first; the longer ones hold one data codeword more.
    int shorterBlocksTotalCodewords = result[0].codewords.length;
    int longerBlocksStartAt = result.length - 1;
    while (longerBlocksStartAt >= 0 && result[longerBlocksStartAt].codewords.length != shorterBlocksTotalCodewords) {
      longerBlocksStartAt--;
    }
    longerBlocksStartAt++;
    int shorterBlocksNumDataCodewords = shorterBlocksTotalCodewords - ecBlocks.getECCodewordsPerBlock();
    int rawOffset = 0;
    for (int i = 0; i < shorterBlocksNumDataCodewords; i++) {
      for (int j = 0; j < numResultBlocks; j++) {
        result[j].codewords[i] = rawCodewords[rawOffset++];
      }
    }
    for (int j = longerBlocksStartAt; j < numResultBlocks; j++) {
      result[j].codewords[shorterBlocksNumDataCodewords] = rawCodewords[rawOffset++];
    }
    int max = result[0].codewords.length;
    for (int i = shorterBlocksNumDataCodewords; i < max; i++) {
      for (int j = 0; j < numResultBlocks; j++) {
        result[j].codewords[j < longerBlocksStartAt ? i : i + 1] = rawCodewords[rawOffset++];
      }
    }
    return result;
  }

  int getNumDataCodewords()
  {
    return numDataCodewords;
  }

  byte[] getData()
  {
    return codewords;
  }
}
