/*
 * Turns a sampled QR bit matrix into decoded content. DataBlockReader reads the version, format
 * information and raw codewords, and DataBlock regroups the codewords into error-correction
 * blocks. Each block is repaired with Reed-Solomon over the QR field. The data codewords of all
 * blocks are then joined in block order and passed, with version, level and hints, to
 * BitStreamDecoder.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.qrcode.decoder.Version;

import java.util.Hashtable;

public final class MatrixDecoder
{
  /**
   * One decoder is reused for every block.
   */
  private final ReedSolomonDecoder errorCorrector = new ReedSolomonDecoder(GenericGF.QR_CODE_FIELD_256);
  
  private void correctErrors(byte[] codewordBytes, int numDataCodewords)
    throws ChecksumException
  {
    int numCodewords = codewordBytes.length;
    int[] codewordInts = new int[numCodewords];
    int i = 0;
    while (i < numCodewords)
    {
      // Masks to 0–255 because Java bytes are signed; for example, byte -1 becomes 255.
      codewordInts[i] = (codewordBytes[i] & 0xFF);
      i += 1;
    }
    numCodewords = codewordBytes.length;
    try
    {
      // The second argument is the error-correction codeword count. For example, a block of 26
      // codewords with 16 data gives 10. Corrections land in place in codewordInts.
      this.errorCorrector.decode(codewordInts, numCodewords - numDataCodewords);
      i = 0;
      // Only the data codewords are copied back; the error-correction part is not needed
      // afterward.
      while (i < numDataCodewords)
      {
        codewordBytes[i] = ((byte)codewordInts[i]);
        i += 1;
      }
      return;
    }
    catch (ReedSolomonException e)
    {
      // Any uncorrectable block surfaces as ChecksumException.
      throw ChecksumException.getChecksumInstance();
    }
  }
  
  public DecoderResult decode(BitMatrix image, Hashtable hints)
    throws ChecksumException, FormatException
  {
    DataBlockReader reader = new DataBlockReader(image);
    Version version = reader.getVersion();
    ErrorCorrectionLevel ecLevel = reader.getFormatInfo().getErrorCorrectionLevel();
    DataBlock[] dataBlocks = DataBlock.getDataBlocks(reader.readCodewords(), version, ecLevel);
    // A first pass sizes the result as the sum of each block's data codewords.
    int i = 0;
    int totalBytes = 0;
    while (i < dataBlocks.length)
    {
      totalBytes += dataBlocks[i].getNumDataCodewords();
      i += 1;
    }
    byte[] resultBytes = new byte[totalBytes];
    i = 0;
    int resultOffset = 0;
    // A second pass corrects each block before copying its data codewords, so the output is filled
    // strictly in block order.
    while (i < dataBlocks.length)
    {
      DataBlock dataBlock = dataBlocks[i];
      byte[] codewordBytes = dataBlock.getData();
      int numDataCodewords = dataBlock.getNumDataCodewords();
      correctErrors(codewordBytes, numDataCodewords);
      int k = 0;
      while (k < numDataCodewords)
      {
        resultBytes[resultOffset] = codewordBytes[k];
        k += 1;
        resultOffset += 1;
      }
      i += 1;
    }
    return BitStreamDecoder.decode(resultBytes, version, ecLevel, hints);
  }
}
