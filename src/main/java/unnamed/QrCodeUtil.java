/*
 * Turns a string into a QR code bitmap with ZXing: QRCodeWriter encodes it into a 300 by 300 bit
 * matrix, matrixTransform maps each set bit to a black pixel in a row-major int array, and
 * renderQRImage copies that array into an ARGB_8888 bitmap of the matrix's size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrCodeUtil {
	private static final int WIDTH=300;
	private static final int HEIGHT=300;
	
	/**
	 * 根据输入的字符串生成二维码Bitmap
	 * 
	 * @param content
	 *            要转化为二维码的字符串
	 * @throws WriterException
	 */
	public static Bitmap createQrCode(String content) throws WriterException
	{
		QRCodeWriter writer = new QRCodeWriter();
		// 通过字符串生成二维码的点阵
		BitMatrix matrix=writer.encode(content,BarcodeFormat.QR_CODE,WIDTH,HEIGHT);
		// 将点阵转换为像素数组
		int[] pixel = matrixTransform(matrix);
		// 通过位图设定像素颜色数组的方式生成二维码图片
		return renderQRImage(pixel, matrix.getWidth(), matrix.getHeight());
	}

	/**
	 * 二维码颜色设置
	 * 
	 * @param matrix
	 *            生成的二维码点阵
	 * @return 处理二进制数组后的适合bitmap的像素点阵的一维数组
	 */
	private static int[] matrixTransform(BitMatrix matrix)
	{
		// 取得bitmatrix的长和宽
		int bitW = matrix.getWidth();
		int bitH = matrix.getHeight();
		// 像素点总长度
		int len = bitW * bitH;
		int[] pixels = new int[len];
		for (int i = 0; i < bitH; i++)
		{
			for (int j = 0; j < bitW; j++)
			{
				// BitMatrix.get takes x then y, so j is the column and i the row; cell (2,1) in a
				// 300-wide matrix lands at index 1*300+2 = 302.
				if (matrix.get(j, i))
				{
					// Unset bits keep the array's default 0, which in ARGB is fully transparent
					// rather than white.
					pixels[i * bitW + j] = Color.BLACK;
				} 
			}
		}
		return pixels;
	}

	/**
	 * 生成二维码图片
	 * 
	 * @param pixels
	 *            处理过的位图像素数组
	 */
	private static Bitmap renderQRImage(int[] pixels, int width, int height)
	{
		Bitmap bitmap = Bitmap.createBitmap(width, height,Bitmap.Config.ARGB_8888);
		// The stride equals the width because the array has no padding between rows.
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
