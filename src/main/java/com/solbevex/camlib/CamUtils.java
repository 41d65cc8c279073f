/*
 * Stateless static helpers for name/value buffers and snapshots. compose_name_value_list turns
 * lists into zero-terminated ASCII entries, and get_name_value_list walks such a buffer back into
 * parallel lists, returned in a map under the keys name_list and value_list. savePicToSDcard
 * writes a bitmap as a full-quality JPEG into a Snapshot folder on external storage and reports
 * the outcome through an optional Handler.
 */
package com.solbevex.camlib;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CamUtils {

    private static final String TAG = CamUtils.class.getName();

    /**
     * 合成摄像头网络属性/参数值对。
     *
     * @param names_lists 参数名的集合
     * @param values_lists 参数值的集合
     *
     * @return 以\0分隔的参数名/值对的ASCII字节数组
     */
    public static byte[] compose_name_value_list(List names_lists, List values_lists) {
        // 返回结果字节数组
        byte[] pRet;
        // result string
        String result = "";
        // 如果参数值的列表不为空，则组合属性与值
        if (values_lists != null) {
            // 遍历名称与值所提供的列表，组成"名=值\0"的形式
            for (int i = 0; i < names_lists.size(); i++) {
                // For example, names [a, b] and values [1, 2] give a=1\0b=2\0, which is eight
                // bytes. Values are read by the names' positions, so there must be at least as
                // many values as names or get throws.
                result = result + names_lists.get(i) + "=" + values_lists.get(i) + "\0";
            }

            try {
                pRet = result.getBytes("ASCII");
            }
            catch (UnsupportedEncodingException e) {
                Log.e("In IpCamera.set_params(*) method", e.getMessage());
                e.printStackTrace();
                // A failed charset lookup yields null, unlike the zero-length array returned when
                // there is nothing to encode.
                return null;
            }
            return pRet;

        }else {

            // Without values only names are written, so [a, b] gives a\0b\0. An empty names list
            // in either branch ends in a zero-length array, and a null names list throws.
            if (!names_lists.isEmpty()) {
                for (int i = 0; i < names_lists.size(); i++) {
                    result = result + names_lists.get(i) + "\0";
                }

                try {
                    pRet = result.getBytes("ASCII");
                }
                catch (UnsupportedEncodingException e) {
                    Log.e("In IpCamera.compose_name_value_list(*) method", e.getMessage());
                    e.printStackTrace();
                    return null;
                }
                return pRet;
            }
        }

        return new byte[0];
    }

    /**
     * 以当前时间作为名字
     *
     * @return 以当前时间命名的jpg文件名
     */
    private static String getFileNameWithTime() {
        Date date = new Date(System.currentTimeMillis());

        // Seconds are the finest unit, so two snapshots taken in the same second get the same
        // name, and the later write replaces the earlier file.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        String dateName = dateFormat.format(date);

        return dateName + ".jpg";
    }

    /**
     * 以map的方式返回以\0分隔的名/值对字符串。
     *
     * @param buffer 保存名/值对的字节数组
     * @param start_pos 名/值对开始位置
     * @param search_width 搜索宽度
     *
     * @return Map<String,Object>
     */
    public static Map get_name_value_list(byte[] buffer, int start_pos, int search_width) {
        // 参数名
        String equation = null;
        // 名/值对的返回值
        Map pRet = new HashMap();
        // 记录名称的数组
        List<String> name_list = new ArrayList<String>();
        // 记录值的数组
        List<String> value_list = new ArrayList<String>();

        // equation_start is an absolute buffer index, while after_equation_idx is relative to
        // start_pos, which is why each length is computed as idx minus after_equation_idx.
        int equation_start = start_pos;
        // 等号后的索引
        int after_equation_idx = 0;
        // 值的结尾索引
        int value_end_idx = 0;
        // 值的长度
        int value_length;
        // 值的实际字符串
        String value;

        // Trace for a=1\0bb=22\0 at start_pos 0: the = at 1 gives name a, the zero at 3 gives
        // value 1 (length 3-1-1), the = at 6 gives name bb (length 6-4), and the zero at 9 gives
        // value 22 (length 9-6-1). Bytes after the last zero are dropped, and the buffer must hold
        // start_pos+search_width bytes.
        for (int idx = 0; idx < search_width; idx++) {
            // 首先找到=号，ASCII值=61
            if (buffer[start_pos + idx] == 61) {
                // 读取总是会去掉=符号，并且从= 号后开始取值。
                equation = new String(buffer, equation_start, idx - after_equation_idx);
                equation_start = start_pos + idx + 1;
                after_equation_idx = idx;
            }
            // 遇到\0表示结束，因为返回的参数是以\0分隔的。
            if (buffer[start_pos + idx] == 0) {
                // Each entry needs an = before its zero byte. Otherwise the previous name is
                // reused (null for the first entry), or the length goes negative and new String
                // throws.
                value_end_idx = idx - after_equation_idx - 1;
                value_length = value_end_idx;
                value = new String(buffer, equation_start, value_length);
                equation_start = start_pos + idx + 1;
                after_equation_idx = idx + 1;
                name_list.add(equation);
                value_list.add(value);
            }
        }

        // Position i of value_list belongs to position i of name_list, and both lists are empty
        // when no zero byte is found.
        pRet.put("name_list", name_list);
        pRet.put("value_list", value_list);

        return pRet;
    }

    /**
     * 保存bitmap到SD卡的Snapshot目录
     *
     * @param src_bitmap 要保存的图片
     * @param handler 接收保存结果的handler，成功为1，失败为-1
     */
    public static void savePicToSDcard(Bitmap src_bitmap, Handler handler) {
        // 保存文件的路径
        String file_path = null;
        // 图片的路径
        File pic_file = null;
        FileOutputStream fos = null;
        try {

            // 将图片文件保存到SD卡中
            // 如果外储文件夹不存在则构建一个
            File cache_dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "Snapshot");
            // If the folder still cannot be created, opening the stream below throws and the catch
            // reports -1.
            if (!cache_dir.exists()) {
                cache_dir.mkdirs();
            }
            file_path = cache_dir.getPath() + File.separator + getFileNameWithTime();
            Log.e(TAG, "抓拍保存文件路径:" + file_path);
            pic_file = new File(file_path);
            if (!pic_file.exists()) {
                pic_file.createNewFile();
            }
            fos = new FileOutputStream(pic_file);

            // 1 is sent only when compress succeeds; if it returns false, the file is removed and
            // -1 is sent. A null bitmap throws here and reports -1.
            if (src_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
                if (handler != null) {
                    handler.obtainMessage(1).sendToTarget();
                }
            } else {
                pic_file.delete();
                if (handler != null) {
                    handler.obtainMessage(-1).sendToTarget();
                }
            }
        }
        catch (Exception e) {
            if (handler != null) {
                handler.obtainMessage(-1).sendToTarget();
            }
            Log.e(TAG, "exception:" + e.getMessage());
            e.printStackTrace();
        }
        finally {
            if (null != fos) try {
                fos.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The bitmap is recycled on every path, including failures, so callers must not draw or
        // reuse it after this call.
        if (null != src_bitmap) {
            src_bitmap.recycle();
        }

    }
}
