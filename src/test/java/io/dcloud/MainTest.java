/*
 * Tests Main against fixed PKCS12 and JKS fixtures that share one subject DN and password. The
 * main-method tests capture standard output through run and compare the text. The JKS test calls
 * getKeyStore directly and reads the first alias's certificate. Bad input is a missing or wrong
 * password, and the test expects empty output.
 */
package io.dcloud;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import org.junit.Test;

public class MainTest {
    private static final String DN = "CN=Test User, OU=Dev, O=Example, C=CN";
    private static final String PASS = "secret123";

    private static String run(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            Main.main(args);
        } finally {
            System.setOut(out);
        }
        return buf.toString();
    }

    @Test
    public void mainPrintsSubjectDn() {
        // trim removes any trailing line break in the printed output before comparing it with DN.
        assertEquals(DN, run("src/test/resources/test.p12", PASS).trim());
    }

    @Test
    public void getKeyStoreOpensJks() throws Exception {
        KeyStore ks = Main.getKeyStore(Main.TYPE_KEYSTORE, "src/test/resources/test.jks", PASS);
        X509Certificate cert = (X509Certificate) ks.getCertificate(ks.aliases().nextElement());
        assertEquals(DN, cert.getSubjectDN().getName());
    }

    @Test
    public void badInputPrintsNothing() {
        assertEquals("", run("src/test/resources/test.p12"));
        assertEquals("", run("src/test/resources/test.p12", "wrongpass"));
    }
}
