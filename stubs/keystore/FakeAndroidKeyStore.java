// Stand-in for Android's "AndroidKeyStore" device service: installed by the Robolectric test harness only;
// app code never uses it. (Copied from /work/shared/build-recipe/FakeAndroidKeyStore.java.)
package keystore;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Test-only software stand-in for Android's "AndroidKeyStore" JCA provider (absent under Robolectric):
 * a KeyStore of that type holding secret keys in memory, and an AES KeyGenerator that accepts
 * KeyGenParameterSpec and stores the generated key under spec.getKeystoreAlias().
 */
public final class FakeAndroidKeyStore {
  static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

  public static synchronized void install() {
    if (Security.getProvider("AndroidKeyStore") != null) return;
    Provider p = new Provider("AndroidKeyStore", "1.0", "test-only in-memory AndroidKeyStore") {};
    p.put("KeyStore.AndroidKeyStore", Store.class.getName());
    p.put("KeyGenerator.AES", AesGen.class.getName());
    Security.addProvider(p);
  }

  public static final class AesGen extends KeyGeneratorSpi {
    private KeyGenParameterSpec spec;
    private SecureRandom random = new SecureRandom();
    @Override protected void engineInit(SecureRandom r) { throw new UnsupportedOperationException("needs KeyGenParameterSpec"); }
    @Override protected void engineInit(int keySize, SecureRandom r) { throw new UnsupportedOperationException("needs KeyGenParameterSpec"); }
    @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom r) {
      spec = (KeyGenParameterSpec) params;
      if (r != null) random = r;
    }
    @Override protected SecretKey engineGenerateKey() {
      byte[] k = new byte[(spec.getKeySize() > 0 ? spec.getKeySize() : 256) / 8];
      random.nextBytes(k);
      // Keys are plain SecretKeySpec objects whose raw bytes getEncoded hands back; the real
      // AndroidKeyStore keeps its keys inside the device, returns no bytes for them, and enforces
      // the spec's purposes, block modes and padding, all of which this stub ignores.
      SecretKey key = new SecretKeySpec(k, "AES");
      KEYS.put(spec.getKeystoreAlias(), key);
      return key;
    }
  }

  public static final class Store extends KeyStoreSpi {
    @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
    @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
    @Override public Certificate engineGetCertificate(String alias) { return null; }
    /**
     * This always gives the current time, unlike the real store, which reports when the entry was
     * created.
     */
    @Override public Date engineGetCreationDate(String alias) { return new Date(); }
    @Override public void engineSetKeyEntry(String alias, Key key, char[] pw, Certificate[] chain) { KEYS.put(alias, key); }
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
    @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
    @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
    @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
    @Override public int engineSize() { return KEYS.size(); }
    @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
    @Override public boolean engineIsCertificateEntry(String alias) { return false; }
    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    @Override public void engineStore(OutputStream out, char[] pw) {}
    @Override public void engineLoad(InputStream in, char[] pw) {}
  }
}
