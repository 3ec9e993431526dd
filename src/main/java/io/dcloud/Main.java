/*
 * Loads a PKCS12 keystore whose path and password come from the first two command-line arguments,
 * then prints the subject DN of the certificate under the first alias the store enumerates. Any
 * failure is printed as a stack trace instead of being thrown.
 */
package io.dcloud;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

/**
 * 读取p12证书，输出keyStore中第一个别名对应证书的主题DN
 *
 */
public class Main {
    public static final String TYPE_PKCS12 = "PKCS12";
    public static final String TYPE_KEYSTORE = "JKS";


    public static void main(String[] args){

        KeyStore keyStore = null;
        String p12File = null;//KeyStore文件
        String p12Pass = null;
        // With fewer than two arguments both stay null, so getKeyStore fails and main prints the
        // exception.
        if(args.length > 1) {
            p12File = args[0];//KeyStore文件
            p12Pass = args[1];//Keystore的密码
        }
        try{
            keyStore = Main.getKeyStore(TYPE_PKCS12, p12File, p12Pass);
            Enumeration<String> keyAliases = keyStore.aliases();
            // Throws if the store holds no aliases.
            String keyAlias = keyAliases.nextElement();
            //从KeyStore取证书
            X509Certificate x509Certificate = (X509Certificate)keyStore.getCertificate(keyAlias);
            String subjectName = x509Certificate.getSubjectDN().getName();

            System.out.println(subjectName);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public static KeyStore getKeyStore(String typeJksP12, String keyStoreFile, String passwd) throws Exception {
        KeyStore ks = KeyStore.getInstance(typeJksP12);
        InputStream in = new FileInputStream(new File(keyStoreFile));
        try {
            synchronized (ks) {
                ks.load(in, passwd.toCharArray());
            }
        } finally {
            // Closing in finally releases the file even when load fails; close errors are ignored.
            try {
                in.close();
            } catch (IOException ex) {

            }
        }
        return ks;
    }
}
