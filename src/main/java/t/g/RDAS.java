/*
 * Holds one list entry (eser, which RDAG displays, and kser) plus static helpers that build key
 * parts and DES-encrypt text to uppercase hex for RDAG.verifyCode.
 */
package t.g;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class RDAS {

    private String eser="";
    private String kser="";
    public static String getEmptyValue(){
        return "";
    }
    public static String getBlank()
    {
        return "";
    }

    public String getEser() {
        return eser;
    }

    public void setEser(String eser) {
        this.eser = eser;
    }

    public static String getKeyPrefix() {
        StringBuilder sb = new StringBuilder();
        sb.append("0u");
        sb.append(det.getCodeTag());
        return sb.toString();
    }
    public String getKser() {
        return kser;
    }

    /**
     * Returns characters from MainActivity.getZeroIndex() up to det.getKeyLength(), which is 8.
     * With a start of 0 that is exactly the 8 characters encrypt requires.
     */
    public static String getSubKey() {
        return (String) MainSet.getPrefsKey().subSequence(MainActivity.getZeroIndex(), det.getKeyLength());
    }

    public static String getKeySlice()
    {
        // Same slice as RDAG.getPrefix, so the code shown in Mainrg is the text this method
        // supplies for encryption.
        return (String) WordDetailActivity.getDatabaseName().subSequence(2, 10);
    }
    public void setKser(String kser) {
        this.kser = kser;
    }

    // DES-encrypts the text and returns it as hex
    public static String encrypt(String key, String clear) throws Exception {

        if (key == null || key.length() != 8)
            throw new Exception("Invalid key length - 8 bytes key needed!");
        SecretKey skey = new SecretKeySpec(key.getBytes(), "DES");
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, skey);
        // clear.getBytes() uses the platform default charset, as decrypt does when it rebuilds the
        // string.
        byte[] encrypted = cipher.doFinal(clear.getBytes());
        return toHex(encrypted);
    }

    /**
     * Converts a byte array to hex string
     */
    public static String toHex(byte[] stringBytes) {
        // Two characters per byte, high nibble first. Example: byte -1 (0xFF) >> 4 is still -1, &
        // 0x0f gives 15, which maps to 'F', and the low nibble also gives 'F', so the result is
        // "FF".
        StringBuffer result = new StringBuffer(2 * stringBytes.length);
        for (int i = 0; i < stringBytes.length; i++) {
            result.append(det.getHexDigits().charAt((stringBytes[i] >> 4) & 0x0f)).append(det.getHexDigits().charAt(stringBytes[i] & 0x0f));
        }
        return result.toString();
    }
}
