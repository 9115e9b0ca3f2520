package com.welvodex.android.cdac.secure;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.welvodex.android.cdac.utils.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class CryptographyUtils {
	
	private final static String MD5 = "MD5";
    private static final String SHA1 = "SHA-1";
	private static final Charset CHARSET = Charset.forName("UTF-8");
     
    private CryptographyUtils() {}
 
    public static byte[] createChecksum (final File file) throws IOException, NoSuchAlgorithmException {
        final MessageDigest md  = MessageDigest.getInstance( MD5 );
        final byte[]        buf = new byte[ 1024 ];
        FileInputStream fis = null;
        try {
            fis     = new FileInputStream( file );          
            int read;
             do {
                read = fis.read( buf );
                if ( read > 0 ) {
                    md.update( buf, 0, read );
                }
            } while ( -1 != read );    
        } finally {
        	IOUtils.closeSilently( fis);
        }
        return md.digest();
    }
 
    /**
    * Read the file and create its MD5 as hex string.
    * Just a wrapper to make it easier to call.
     * Calls the other createChecksum function
    * @param fileName the file to read
    * @return The hex checksum of the file
    */
    public static String getMD5Checksum (final File fileName) throws Exception{
            return asHexString (createChecksum(fileName));
    }
     
 
 
    /**
     * Create the MD5 Checksum of the string that is provided
     * @param input The original String value
     * @return The hex MD5 as String value, or null if the input is empty
     */
	public static String createMD5ForString (final String input) {
		if (TextUtils.isEmpty(input)) return null;
		try {
			 final MessageDigest md5 = MessageDigest.getInstance(MD5);
			 // Encode our string as UTF-8
			 md5.update(input.getBytes(CHARSET));
		         final byte[] hexByte   = md5.digest();
			 // create a buffer for the hex value
			 StringBuffer hex = new StringBuffer();   
			 // go through the bytes and create the hex value
			 for (byte b:hexByte) {    
			    hex.append(Integer.toHexString(0xFF & b | 0x100).substring(1,3)); 
			 } 
			 return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
        
        public static String createSHA1ForString(String password) throws NoSuchAlgorithmException, UnsupportedEncodingException {
            MessageDigest md = MessageDigest.getInstance(SHA1);
            md.update(password.getBytes(CHARSET));
            return asHexString(md.digest());
        }
 
	private static String asHexString(final byte[] data) {
		final StringBuilder buffer = new StringBuilder();
		for (byte b : data) {
			// Read the upper 4 bits
			int val = (b >>> 4) & 0xF;
			// Iterate over both values
			for (int i = 0; i < 2; ++i) {
				// If the value is between 0 and 9
				if (val >= 0 && val <= 9) {
					// Add the value to the ASCII-table where numbers start at '0'
					buffer.append((char) (val + '0')); 
				} else  {
					// Add the value to the ASCII-table where letters start at 'a'
					// and - 10 because the value already starts at 10
					buffer.append((char) (val - 10 + 'a'));
				}
				// Get the lower 4 bits
				val = b & 0xF;
			}
		}
		return buffer.toString();
	}

	@Deprecated
	public static String generateAesSecretKey(final Context context, final byte[] salt) throws InvalidKeySpecException, NoSuchAlgorithmException {
		final char[] key = context.getPackageName().toCharArray();
		final PBEKeySpec keySpec = new PBEKeySpec(key, salt, 1000, 256);
		SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
		SecretKey secretKey = factory.generateSecret(keySpec);
		return encode(secretKey.getEncoded());
	}
	
	@Deprecated
	public static String generateAesSecretValue() throws NoSuchAlgorithmException {
		final SecureRandom random = new SecureRandom();  
		final KeyGenerator keyGen = KeyGenerator.getInstance("AES");      
		try {
			keyGen.init(256, random);
		} catch (Exception e) {
			try {
				keyGen.init(192, random);
			} catch (Exception ex) {
				keyGen.init(128, random);
			}
		}
		return encode(keyGen.generateKey().getEncoded());
	}
	
	public static String encode(final byte[] value) {
		return Base64.encodeToString(value, Base64.NO_PADDING | Base64.NO_WRAP);
	}
	
	public static byte[] decode(final String value) {
		return Base64.decode(value, Base64.NO_PADDING | Base64.NO_WRAP);
	}
 
}
