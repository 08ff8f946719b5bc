/*
 * Encrypts and decrypts with single DES in ECB mode with PKCS5 padding, carrying ciphertext as
 * Base64 text. The key string's bytes feed DESKeySpec, which uses the first 8 bytes and rejects
 * shorter keys. The String overloads wrap the ByteArray ones. encode(String) returns an empty
 * string on any failure. decode(String) Base64-decodes before decrypting and also falls back to an
 * empty string.
 */
package com.brirafen.dynetlib.params

import android.util.Base64
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

object DesECB {
    const val ALGORITHM_DES = "DES/ECB/PKCS5Padding"

    /**
     * DES算法，加密
     *
     * @param data  待加密字符串
     * @param key   加密私钥，长度不能够小于8位
     * @return Base64编码后的密文字符串
     */
    fun encode(key: String, data: String): String {
        try {
            return encode(key, data.toByteArray())
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * DES算法，加密
     *
     * @param data  待加密字节数组
     * @param key   加密私钥，长度不能够小于8位
     * @return Base64编码后的密文字符串
     */
    @Throws(Exception::class)
    fun encode(key: String, data: ByteArray?): String {
        try {
            // Keys longer than 8 bytes are cut to their first 8, so two keys differing only after
            // byte 8 encrypt identically.
            val dks = DESKeySpec(key.toByteArray())
            val keyFactory = SecretKeyFactory.getInstance("DES")
            val secretKey: Key?

            //key的长度不能够小于8位字节
            secretKey = keyFactory.generateSecret(dks)
            val cipher = Cipher.getInstance(ALGORITHM_DES)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            // ECB encrypts each 8-byte block separately, and PKCS5 always pads: 5 input bytes give
            // 8 cipher bytes (12 Base64 chars), and 8 input bytes give 16 (24 chars).
            var da = cipher.doFinal(data)
            val ds = Base64.encodeToString(da, Base64.DEFAULT)
            // Base64.DEFAULT wraps lines at 76 characters, so the newlines are stripped to get one
            // line.
            val ss = ds.replace("\n", "")
            var x = 0
            var y = ss.length - 1
            var bFlag = false
            // Trims characters at or below space from both ends, like String.trim: x advances past
            // leading ones, then bFlag switches to moving y back from the end until a visible char
            // stops it. For "QUJD", x stays 0 and y stays 3, so the whole string is kept; an
            // all-space string ends with x past y and yields an empty string.
            while (x <= y) {
                val ch = if (bFlag) ss[y] else ss[x]
                if (ch.code <= ' '.code) {
                    if (bFlag) {
                        y--
                    } else {
                        x++
                    }
                } else {
                    if (bFlag) {
                        break
                    }
                    bFlag = true
                }
            }
            return ss.substring(x, y + 1)
        } catch (e: Exception) {
            // Failures are rethrown here; only the String overload turns them into an empty
            // result.
            throw e
        }
        return ""
    }

    /**
     * DES算法，解密
     *
     * @param data  待解密的Base64字符串
     * @param key   解密私钥，长度不能够小于8位
     * @return 解密后的字符串，失败时为空字符串
     */
    fun decode(key: String, data: String?): String {
        var str = ""
        try {
            // Both branches decode with Base64.DEFAULT, so os.name does not change the result.
            val bb = if (null != System.getProperty("os.name") && (System.getProperty("os.name").equals("sunos", ignoreCase = true) || System.getProperty("os.name").equals("linux", ignoreCase = true)))
                decode(key, Base64.decode(data,Base64.DEFAULT))
            else
                decode(key, Base64.decode(data, Base64.DEFAULT))
            // Null data, malformed Base64 or a failed decrypt all end in an empty string, since
            // exceptions are swallowed and the byte overload returns an empty array.
            str = String(bb)
        } catch (e: Exception) {
        }
        return str
    }

    /**
     * DES算法，解密
     *
     * @param data  待解密字节数组
     * @param key   解密私钥，长度不能够小于8位
     * @return 解密后的字节数组
     */
    @Throws(Exception::class)
    fun decode(key: String, data: ByteArray?): ByteArray {
        try {
            // 创建一个DESKeySpec对象
            val desKeySpec = DESKeySpec(key.toByteArray())
            // 创建一个密匙工厂
            val keyFactory = SecretKeyFactory.getInstance("DES")
            // 将DESKeySpec对象转换成SecretKey对象
            val secretKey: Key = keyFactory.generateSecret(desKeySpec)
            val cipher = Cipher.getInstance(ALGORITHM_DES)
            // Cipher对象实际完成解密操作
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            // 真正开始解密操作;
            return cipher.doFinal(data)
        } catch (e: Exception) {
        }
        // Any failure, such as a key shorter than 8 bytes or bad padding, returns an empty array,
        // which is also what an empty plaintext decrypts to.
        return ByteArray(0)
    }
}
