/*
 * Converts between Base64 text and images or files using Android's Base64 codec.
 */
package com.project.bhpolice.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

public class Base64Utils { 
  
     public static Bitmap stringToBitmap(String string) {  
        Bitmap bitmap = null;  
        try {  
        	// Only the segment after the first comma is decoded, so input needs a prefix such as
        	// "data:image/png;base64,". With no comma or bad Base64, the exception is caught and
        	// null is returned; decodeByteArray also returns null for bytes that are not an image.
        	byte[] bitmapArray = Base64.decode(string.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,bitmapArray.length);  
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
        return bitmap;  
     }  
     
     /**
      * 将base64字符解码保存文件
      * @param base64Code
      * @param targetPath
      * @throws Exception
      */
     public static void decoderBase64File(String base64Code,String targetPath)
       throws Exception {
          // The decoded bytes replace any existing file at targetPath. The stream closes even if
          // writing fails, and errors propagate to the caller.
          byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
          try (FileOutputStream out = new FileOutputStream(targetPath)) {
            out.write(buffer);
          }
      }

     /**
      * 将bitmap装换为base64格式
      * @param bit bitmap;
      * @return
      */
     public String bitmaptoString(Bitmap bit) { 
    	    ByteArrayOutputStream bStream = new ByteArrayOutputStream();  
    	    // PNG is lossless, so the quality value 100 has no effect.
    	    bit.compress(Bitmap.CompressFormat.PNG, 100, bStream);  
    	    byte[] bytes = bStream.toByteArray();  
    	    return Base64.encodeToString(bytes, Base64.DEFAULT); 
    	}
}
