/*
 * Throws NoSuchAlgorithmException when no provider can supply the algorithm.
 */
package common;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface KeyPairFactory {
    Object createKeyPairGenerator(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
